/*
 * Models the bow's aim angle in radians and pull force around a pivot position, and draws the
 * rotated bow plus a fixed body image. rotateAndStretch turns a touch point into angle, force and
 * the shared handSptCount. calculateThreadPoints then recomputes the string's end and centre
 * points. resetForNewShoot clears the shared slicelist and returns the string centre to rest.
 * getThreadCenterPoint returns the live object that these calls update in place.
 */
package com.norbezo.shiva.archery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public class Bow {

	private PointF position;
	private float angle = 0.0f;
	private float force = 0.0f;
	private Paint paint;
	private PointF threadCenterPoint = new PointF();
	private PointF threadLeftPoint = new PointF();
	private PointF threadRightPoint = new PointF();
	private Bitmap bitmap = null;
	int pX=0, pY=0;
	float stretchLength;
	int framecount=0,totalFrame=8;
	public Bow(PointF position, Bitmap bitmap) {
		this.paint = new Paint();
		this.position = position;
		this.bitmap = bitmap ;
		paint.setColor(Color.YELLOW);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		calculateThreadPoints();
	}

	private void calculateThreadPoints() {
		
		// Rotates the corner offsets (-w/2, ±h/2) and the centre offset (-(w/2+force), 0) about
		// the pivot, so force pulls the string straight back along the aim. At angle 0 with a
		// 100x200 bow and force 20, the ends sit at (-50, ±100) from the pivot and the centre at
		// (-70, 0).
		threadLeftPoint.x = position.x + (-LoadImage.bowImage.getWidth()/2) * (float)Math.cos(angle) - (-LoadImage.bowImage.getHeight()/2) * (float)Math.sin(angle);
		threadLeftPoint.y = position.y + (-LoadImage.bowImage.getHeight()/2) * (float)Math.cos(angle) + (-LoadImage.bowImage.getWidth()/2) * (float)Math.sin(angle);
		
		
		threadRightPoint.x = position.x + (-LoadImage.bowImage.getWidth()/2) * (float)Math.cos(angle) - (LoadImage.bowImage.getHeight()/2) * (float)Math.sin(angle);
		threadRightPoint.y = position.y + (LoadImage.bowImage.getHeight()/2) * (float)Math.cos(angle) + (-LoadImage.bowImage.getWidth()/2) * (float)Math.sin(angle);
		
		threadCenterPoint.x = position.x + (-((LoadImage.bowImage.getWidth()/2)+force)) * (float)Math.cos(angle) - 0 * (float)Math.sin(angle);
		threadCenterPoint.y = position.y + 0 * (float)Math.cos(angle) + (-((LoadImage.bowImage.getWidth()/2)+force)) * (float)Math.sin(angle);
	}
	public static int handSptCount=1;
	int count=0;
	public void draw(Canvas canvas,Bitmap bit) {
		this.bitmap=bit;
		Matrix m = new Matrix();
		// The bow is placed 20 pixels left of the pivot and vertically centred, then rotated about
		// a point a quarter of the body width left of the pivot.
		m.setTranslate(position.x-20, position.y-LoadImage.bowImage.getHeight()/2);
		m.postRotate((float)Math.toDegrees(angle),position.x-LoadImage.shivaBody.getWidth()/4,position.y);
		count +=1;
		canvas.drawBitmap(bitmap, m, null);
		canvas.drawBitmap(LoadImage.shivaBody, ApplicationView.displayW*.08f, ApplicationView.displayH*.505f, null);
	}
	
	
	public float getAngle() {
		return angle;
	}

	public float getForce() {
		return force;
	}

	public PointF getPosition() {
		return position;
	}

	public PointF getThreadCenterPoint() {
		return threadCenterPoint;
	}

	public void resetForNewShoot() {
		ApplicationView.slicelist.clear();
		force = 0.0f;
		threadCenterPoint.x = position.x + (-LoadImage.bowImage.getWidth()/2) * (float)Math.cos(angle) - 0 * (float)Math.sin(angle);
		threadCenterPoint.y = position.y + 0 * (float)Math.cos(angle) + (-LoadImage.bowImage.getWidth()/2) * (float)Math.sin(angle);
	}

	// aims the bow away from the touch point and stretches it with the drag distance
	public void rotateAndStretch(float touchX, float touchY) {
		// Adding pi points the aim opposite the touch, within (0, 2pi]; between 10 degrees and pi
		// the bow snaps to 0.155 rad with almost no pull.
		float a = (float) Math.atan2 ((touchY - position.y) , (touchX - position.x));
		a = a + 3.141593f;
	    if (a > 0.174532925199433 && a < Math.PI) {
	    		this.angle = 0.155f;
				this.force =  0.001f;
	            calculateThreadPoints();
	            
			}else{
		// Drag distance less 25 is clamped to 39..70 and split into 5-unit bands for handSptCount;
		// force then runs from 10 to 41.
		stretchLength = ((float) Math.sqrt(Math.pow(touchX - position.x, 2) + Math.pow(touchY - position.y, 2)))-25;
		if(stretchLength>=70)
			stretchLength=70;
		if(stretchLength<= 39)
			stretchLength=39;
		if(stretchLength>65)
			handSptCount=5;
		else if(stretchLength>60)
			handSptCount=4;
		else if(stretchLength>55)
			handSptCount=3;
		else if(stretchLength>50)
			handSptCount=2;
		else if(stretchLength>45)
			handSptCount=1;
		else if(stretchLength>=39)
			handSptCount=1;
		System.out.println("Stresssssssss"+stretchLength);
		this.force =  stretchLength-29;
	    this.angle =  a;
	    // Angles between pi and 300 degrees are raised to 300 degrees. Example: a touch 100
	    // straight below gives 270, raised to 300. A touch 100 left and 50 below gives about 333,
	    // which is kept; its distance of 111.8 clamps to 70, for force 41 and handSptCount 5.
	    if (a<(300*Math.PI/180)) {
			if (a>Math.PI) {
				this.angle =  300*(float)Math.PI/180;
			}
		}
        calculateThreadPoints();
	    }
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public void setPosition(PointF position) {
		this.position = position;
	}
}
