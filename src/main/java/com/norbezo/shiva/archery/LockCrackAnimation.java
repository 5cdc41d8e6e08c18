/*
 * Breaks a bitmap into eight vertical strips and draws each as a separately moving piece. The
 * int-coordinate constructor creates one BallAnimation per strip plus a burst animation, and
 * paintBox draws the strips at each piece's position before stepping it.
 */
package com.norbezo.shiva.archery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class LockCrackAnimation {

	Bitmap img;
	float x_cor, y_cor;
	public BallAnimation[] lockBox;
	public BallAnimation bombBrust;

	public LockCrackAnimation(Bitmap img, float x, float y) {
		this.img = img;
		this.x_cor = x;
		this.y_cor = y;
	}

	public LockCrackAnimation(Bitmap img, float x, float y, int check) {
		this.img = img;
		this.x_cor = x;
		this.y_cor = y;
	}

	public LockCrackAnimation(Bitmap img, int x, int y) {
		
		bombBrust = new BallAnimation(img, x, y);
		this.img = img;
		lockBox = new BallAnimation[8];
		for (int j = 0; j < lockBox.length; j++) {
			lockBox[j] = new BallAnimation(x, y, j);
		}
	}

	protected void paintBox(Canvas canvas) {
		for (int j = 0; j < lockBox.length; j++) {
			// Strip j is img.getWidth()/8 wide, with the integer division done first; a 400-pixel
			// image gives strip 3 as x 150..200. Only the int constructor fills lockBox.
			canvas.drawBitmap(
					img,
					new Rect(img.getWidth()/8*j, 0, img.getWidth() /8 * j
							+ img.getWidth() / 8, img.getHeight()),
					new Rect(lockBox[j].animx, lockBox[j].animy,
							(int) (lockBox[j].animx + ApplicationView.blockW),
							(int) (lockBox[j].animy + ApplicationView.blockH)),
					null);
			lockBox[j].projectile_loop();
		}
	}

	int framecount = 0;
	private int delay = 0;

}
