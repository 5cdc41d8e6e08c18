/*
 * Draws a bitmap that spins as it flies along a FruitAnimation arc. Each paintBox1 call draws the
 * image, rotated to the current angle, at the projectile's position. It then advances the
 * projectile one step and adds 3 degrees of spin, so it is meant to be called once per frame.
 */
package com.norbezo.shiva.archery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class FruitBreakkAnimation {
	Rotate rr=new Rotate();
	public FruitAnimation[] lockBox = new FruitAnimation[1];
	Bitmap img;
	int angle;
	
	public FruitBreakkAnimation(int x,int y,Bitmap img,int index){
		for (int i = 0; i < lockBox.length; i++) {
			lockBox[i] = new FruitAnimation(x,y, i,index);
		
		}
	this.img=img;
	angle=0;
	}

	protected void paintBox1(Canvas canvas) {
		for (int i = 0; i < lockBox.length; i++) {
			
			canvas.drawBitmap(getOrientedPhoto(img, angle), lockBox[i].animx,
					lockBox[i].animy, AppActivity.cls);
			lockBox[i].projectile_loop();
			angle=angle+3;
		}
	}
	/**
	 * Builds a new filtered bitmap on every call. For angles that are not right angles the rotated
	 * bounding box is larger than the source, and its top-left corner is what lands on the
	 * projectile position.
	 */
	public Bitmap getOrientedPhoto(Bitmap bm, int angle) {
		
	    int w = bm.getWidth();
	    int h = bm.getHeight();

	    Matrix mtx = new Matrix();
	    mtx.postRotate(angle);
	    
	    return Bitmap.createBitmap(bm, 0, 0, w, h, mtx, true);
	}
}
