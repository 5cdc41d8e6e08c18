/*
 * Moves a sprite along a projectile path and steps through a five-frame horizontal sprite sheet.
 * The int constructor sets the shared static isAnimation and index and launches through
 * valuesformation. projectile_loop then advances the position each tick, block builds the
 * rectangles from it, and fcounterMethod advances the frame. The image constructors store only
 * bitmap and position, leaving velocity at zero.
 */
package com.norbezo.shiva.archery;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Random;

public class BallAnimation {

	public Bitmap img;
	static Random ranNo = new Random();

	public static boolean isAnimation;
	int counter = 0;
	static int index;
	Rect rset;

	private int power = 15;
	private int angle;
	private float Scale_x, Scale_y;
	private float velocity_x, velocity_y;
	private float theta1;
	public float currX, currY;
	public int animx, animy;

	int fb_currentFrame = 0;
	int fb_internal_counter = 0;
	Rect fb_destRect;
	Rect fb_sourceRect;
	int fb_sheetW, fb_SheetH;

	BallAnimation(int x, int y, int barrierIndex) {
		isAnimation = true;
		index = barrierIndex;
		valuesformation(x, y);

		animx = x;
		animy = y;

	}

	public BallAnimation(Bitmap img, float ballx, float bally) {
		this.img = img;
		this.animx =(int)ballx;
		this.animy =(int)bally;
	}
	public BallAnimation(Bitmap img, int x, int y) {
		this.img = img;
		this.animx =x;
		this.animy =y;

	}

	// launches the ball at a random angle between 0 and 180 degrees
	public void valuesformation(int x, int y) {
		this.currX = x;
		this.currY = y;
		// Example: angle 30 gives theta 0.524, velocity_x 15*0.866 = 12.99 and velocity_y 7.5.
		angle = ranNo.nextInt(180);
		theta1 = (float) ((angle * Math.PI) / 180);
		Scale_x = (float) Math.cos(theta1);

		Scale_y = (float) Math.sin(theta1);
		velocity_x = power * Scale_x;
		velocity_y = power * Scale_y;

	}

	public void projectile_loop() {
		// Screen y grows downward, so positive velocity_y moves up, and the 1.5 taken each tick
		// acts as gravity; truncation to int drops fractions.
		animx = (int) (currX + velocity_x);
		animy = (int) (currY - velocity_y);
		currX = animx;
		currY = animy;
		velocity_y -= 1.5;
	}

	public void block() {
		int left = animx;
		int top = animy;
		// img must be non-null; the source is one of five equal columns and the destination a
		// blockH square at the current position.
		fb_sheetW = img.getWidth() / 5;
		fb_SheetH = img.getHeight();

		fb_sourceRect = new Rect(0, 0, fb_sheetW, fb_SheetH);
		fb_sourceRect.left = (fb_currentFrame * fb_sheetW);
		fb_sourceRect.right = fb_sourceRect.left + fb_sheetW;

		fb_destRect = new Rect(left, top, (int)ApplicationView.blockH + left, (int)ApplicationView.blockH
				+ top);
	}

	public void fcounterMethod() {
		// Advances every third call and wraps after frame 4, so one cycle takes 15 calls.
		if (((++fb_internal_counter) % 3) == 0) {
			fb_currentFrame++;
			if (fb_currentFrame >= 5) {
				fb_currentFrame = 0;
				fb_internal_counter = 0;
			}
		}
	}
}
