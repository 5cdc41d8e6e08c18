/*
 * Moves one point along a simple ballistic arc. valuesformation sets a start position and a random
 * launch direction. Each projectile_loop call then advances the point by its velocity and lowers
 * its vertical speed, so repeated calls trace a rise and a fall.
 */
package com.norbezo.shiva.archery;

import android.graphics.Bitmap;

import java.util.Random;

public class FruitAnimation {

	private int angle;

	static Random ranNo = new Random();
	private int power = 30;
	private float theta1, velocity_x, velocity_y, Scale_x, Scale_y;
	public float currX, currY;
	public int animx, animy;
	private int index;
	public Bitmap img;
	public static boolean isAnimation;

	FruitAnimation(int x, int y, int angle, int index) {
		valuesformation(x, y);
		animx=x;
		animy=y;
		this.index=index;
	}

	public void valuesformation(int x, int y) {
		currX = x;
		currY = y;

		angle = ranNo.nextInt(360);

		// Dividing by 360 rather than 180 keeps theta1 between 0 and just under π. Sine is then
		// never negative, so the launch never points downward, while cosine picks left or right.
		// Example: angle 90 gives theta1 π/4, velocity_x ≈ 7.07 and velocity_y ≈ 21.2.
		theta1 = (float) ((angle * Math.PI) / 360);

		Scale_x = (float) Math.cos(theta1);
		Scale_y = (float) Math.sin(theta1);
		velocity_x = Scale_x * 10;
		velocity_y = Scale_y * power;
	}

public void projectile_loop(){
		animx=(int)((currX+velocity_x));
		animy= (int) (currY - velocity_y);
		// Positions are stored back as truncated ints, so a velocity_x of 7.07 moves exactly 7
		// pixels per step.
		currX = animx;
		currY = animy;
		// Screen y grows downward, so subtracting velocity_y lifts the point, and lowering it by 3
		// each call acts as gravity. Starting at 30, the point rises 30, 27, 24 … pixels and peaks
		// after ten calls, 165 pixels up.
		velocity_y = velocity_y-3.0f;
	
}
}
