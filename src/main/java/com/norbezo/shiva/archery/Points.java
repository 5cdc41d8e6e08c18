/*
 * Models a value that starts at a screen point and moves in a straight line toward the point (0,
 * 0.08 × display height). Its direction is computed once in the constructor, and each display call
 * advances it by speed pixels. The direction comes from angleCalculation, which sets the static
 * isLeftRotation flag. signInverse then reads that flag and resets it, so the two calls must run
 * in that order. color maps the value's last digit to a paint colour.
 */
package com.norbezo.shiva.archery;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class Points {
	double x1, y1;
	int rad = 0, value, index;
	double theta;
	double angle;
	int speed;
	int framecount,tempX,tempY;
	Rotate rr = new Rotate();
	int delayCounter = 0;
	int totalframe = 8;
	static boolean isLeftRotation;
	
	
	Points(int x, int y, int val) {
		x1 = x;
		y1 = y;
		// Keeps the last digit times ten, with 0 becoming 10. For example, val 23 gives value 30
		// and index 3, and val 10 gives value 10 and index 0.
		value = val%10;
		value =value*10 ;
		if(value ==0){
			value =10;
		}
		index = val%10;
		tempX = x;
		tempY = y;
		angle= angleCalculation(x, y, 0, (int)(ApplicationView.displayH * 0.08f));
		// Truncated before doubling: a width of 1280 gives (int)8.0 × 2 = 16 pixels per call.
		speed =(int)( ApplicationView.displayW * 0.00625f)*2;

	}

	public void display(Canvas canvas) {
		Paint p = new Paint();
		p.setTextSize(ApplicationView.displayH / 20);
		p.setAntiAlias(true);
		p.setSubpixelText(true);
		color(index,p);
		theta = angle*(Math.PI/180);
		// rad starts at 0, so the first call places the point at its start, and each later call
		// moves it speed pixels further along the angle.
		tempX = (int) (x1 + rad * Math.cos(theta));
		tempY =(int) ( y1 + rad * Math.sin(theta));
		rad = rad + speed;
		if(ApplicationView.isUpdate){
			delayCounter++;
			// While updates are on, framecount advances every third call and wraps from 8 back to
			// 0, so it cycles through 0..7.
			if(delayCounter%3==0){
				framecount++;
			}
			if(framecount == totalframe){
				framecount = 0;
			}
		}
	}
	public double aTan2(double y, double x) {
        double coeff_1 = Math.PI / 4d;
        double coeff_2 = 3d * coeff_1;
        double abs_y = Math.abs(y);
        double angle;
        if (x >= 0d) {
            double r = (x - abs_y) / (x + abs_y);
            angle = coeff_1 - coeff_1 * r;
        } else {
            double r = (x + abs_y) / (abs_y - x);
            angle = coeff_2 - coeff_1 * r;
        }
        return y < 0d ? -angle : angle;
    }
	/**
	 * Returns the angle, in whole degrees, of the direction from (x2, y2) to (x1, y1), with y
	 * pointing down. A target to the left sets the static isLeftRotation flag for the signInverse
	 * call that follows.
	 */
	public static double angleCalculation(int x2, int y2, int x1, int y1) {

		double d, r, theta;
		double angle;
		if(x1-x2 <0){
			isLeftRotation = true;
		}
		// If the two points coincide, d is 0 and r is NaN, so no table entry matches and the
		// result is 0.
		d = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
		r = (y1 - y2) / d;
		angle = signInverse(r);
		return angle;
	}

	// Looks up the angle in whole degrees whose sine matches the given value.
	public static double signInverse(double theta) {

		int i;
		double angle = 0;
		double theta1;
		double[] s1 = new double[361];
		boolean isCompute = false;
		// Rebuilds a table of sin(0°)…sin(360°) on every call.
		for (i = 0; i <= 360; i++) {
			theta1 = Math.toRadians(angle);
			s1[i] = Math.sin(theta1);
			angle = angle + 1;
		}
		// A target on the left searches the falling part from 90 to 269 degrees; otherwise the
		// first rising interval in 0..359 is used. For 0.6, the left search gives 143 (sin 143° ≈
		// 0.6018 > 0.6 > sin 144° ≈ 0.5878) and the other search gives 36.
		if(isLeftRotation){
			for (i = 90; i < 270; i++) {
				if (((theta <= s1[i]) && (theta > s1[i + 1]))) {
					angle = i;
					isCompute = true;
					break;
				}
			}
			isLeftRotation = false;
		}
		else{
			for (i = 0; i < 360; i++) {
				if (((theta >= s1[i]) && (theta < s1[i + 1]))) {
					angle = i;
					isCompute = true;
					break;
				}
			}
		}
		if (isCompute) {
			return angle;
		}
		// No matching interval gives 0 degrees.
		return 0.0;
	}
	/**
	 * Digits 8 and 9 leave the paint's colour unchanged.
	 */
	protected void color(int c, Paint p) {
		if (c == 0) {
			p.setColor(Color.RED);
		} else if (c == 1) {
			p.setColor(Color.YELLOW);
		} else if (c == 2) {
			p.setColor(Color.GREEN);
		} else if (c == 3) {
			p.setColor(Color.GREEN);
		} else if (c == 4) {
			p.setColor(Color.BLUE);
		} else if (c == 5) {
			p.setColor(Color.CYAN);
		} else if (c == 6) {
			p.setColor(Color.WHITE);
		} else if (c == 7) {
			p.setColor(Color.BLACK);
		}
	}

}
