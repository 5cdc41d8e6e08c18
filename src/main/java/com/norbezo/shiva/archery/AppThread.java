/*
 * Runs the drawing loop on its own thread. While the volatile running flag holds, it locks the
 * holder's canvas, draws the view under the holder's monitor, posts the canvas, then sleeps 16 ms.
 */
package com.norbezo.shiva.archery;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game loop: while running, draws frame after frame of the view on its surface.
 */
public class AppThread extends Thread {
	private static final long FRAME_MILLIS = 16;
	private SurfaceHolder holder;
	private ApplicationView view;
	private volatile boolean running = false;

	public AppThread() {
	}

	public AppThread(SurfaceHolder holder, ApplicationView view) {
		ApplicationView.mSurfaceHolder = holder;
		this.holder = holder;
		this.view = view;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			Canvas canvas = holder.lockCanvas();
			// lockCanvas gives null while no surface is ready, so that pass only sleeps.
			if (canvas != null) {
				try {
					synchronized (holder) {
						view.onDraw(canvas);
					}
				} finally {
					// This sits in finally so that a draw that throws still unlocks and posts the
					// surface.
					holder.unlockCanvasAndPost(canvas);
				}
			}
			try {
				sleep(FRAME_MILLIS);
			} catch (InterruptedException e) {
			}
		}
	}
}
