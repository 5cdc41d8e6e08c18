package com.norbezo.shiva.archery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

/**
 * An arrow moves through the states on bow, moving, and on ground or board. State 0 also returns
 * it to the bow.
 */
public class Arrow {
	// State
	public static final int STATE_ON_BOW = 1;// When arrow in on bow
	public static final int STATE_MOVING = 2;// When arrow is flying
	public static final int STATE_ON_GROUND_OR_BOARD = 3;// ground or board
	public Bow bow;
	// Object
	public static final int PENETRATION_VALUE = 12;
	private Paint paint;// just used cuz we need to play with alpha OR MAYBE COLOR
	private Bitmap bitmap,arrowSpt;
	private float angle;
	float x=0,y=0;
	float angle1;
	private float preAngle;
	private int status;// when we shoot or not
	private PointF position;// we use angle to calculate position, the this is
							// returning that result
	private PointF prePosition;// the previous position
	private PointF speed;// x & y speed of flying objects
	private float alpha ;

	// Constructor
	public Arrow(PointF pos, Bitmap body, Bitmap arrowSpt) {
		alpha = 1f;

		angle = 0;
		paint = new Paint();

		position = new PointF();
		preAngle = 0;
		prePosition = new PointF();
		status = STATE_ON_BOW;

		prePosition.x = position.x = pos.x;
		prePosition.y = position.y = pos.y;

		this.bitmap = body;
		this.arrowSpt=arrowSpt;

		this.speed= new PointF(0, 0);
		
		paint.setFilterBitmap(true);		
	}

	// Methods
	public void calculateAndSetSpeed(float power) {// set the speed from the shot power
		// Speed is the shot power split along the current angle, scaled by 1.4. For example, power
		// 10 at angle 0 gives speed (14, 0).
		speed.x = power * (float) Math.cos(angle) * 1.4f;
		speed.y = power * (float) Math.sin(angle) * 1.4f;
	}

	public void draw(Canvas canvas) {
		Matrix matrix = new Matrix();
		matrix.setTranslate(position.x-70, position.y-6);
		// Rotation pivots a quarter of the body width left of the arrow position, so the arrow
		// turns with the bow arm.
		matrix.postRotate((float)Math.toDegrees(angle), position.x - LoadImage.shivaBody.getWidth()/4, position.y);
		
		paint.setAlpha((int) (alpha * 255));
		
		Matrix matrix1 = new Matrix();
		if(status==STATE_MOVING){
			canvas.drawBitmap(arrowSpt, matrix, null);
			matrix1.setTranslate(x, y);
			canvas.drawBitmap(LoadImage.single, matrix1, null);
			// While flying, the hand sprite index is held at 1.
			Bow.handSptCount=1;
		}else{
		 // x and y are cached each frame on the bow. The moving branch draws LoadImage.single at
		 // the last cached spot.
		 x=position.x - 70 - LoadImage.shivaHandSpt[Bow.handSptCount].getWidth()/4;
		 y=position.y - 6 - LoadImage.shivaHandSpt[Bow.handSptCount].getHeight()/2;
		 angle1=angle;
		matrix1.setTranslate(position.x - 70 - LoadImage.shivaHandSpt[Bow.handSptCount].getWidth()/4, position.y - 6 - LoadImage.shivaHandSpt[Bow.handSptCount].getHeight()/2);
		matrix1.postRotate((float)Math.toDegrees(angle), position.x - LoadImage.shivaBody.getWidth()/4, position.y);
		
		canvas.drawBitmap(LoadImage.shivaHandSpt[Bow.handSptCount], matrix1, null);	
		
		if(ApplicationView.isStress){ 
			canvas.drawBitmap(LoadImage.progressbar1,ApplicationView.displayW*0.2f,ApplicationView.displayH*0.05f,null);
			// The filled width is a fifth of the bar width, using integer division, times
			// handSptCount. A 200-pixel bar at count 3 fills 120 pixels.
			canvas.drawBitmap(LoadImage.progressbar, new Rect(0, 0, LoadImage.progressbar.getWidth(), LoadImage.progressbar.getHeight()), new Rect((int)(ApplicationView.displayW*0.2f), (int)(ApplicationView.displayH*0.05f), (int)(ApplicationView.displayW*0.2f)+ ((LoadImage.progressbar.getWidth())/5*Bow.handSptCount), (int)(ApplicationView.displayH*0.05f)+LoadImage.progressbar.getHeight()),null);
			
			canvas.drawBitmap(LoadImage.power,ApplicationView.displayW*0.21f+LoadImage.progressbar.getWidth(),ApplicationView.displayH*0.05f,null);

			
		}
		}
	
	}

	public float getAngle() {
		return angle;
	}

	public PointF getPosition() {
		return position;
	}

	// get previous angle
	public float getPreAngle() {
		return preAngle;
	}

	public PointF getPrePosition() {
		return prePosition;
	}

	public PointF getSpeed() {
		return speed;
	}

	public int getStatus() {
		return status;
	}

	// get the position when the bow is moving, calculate it and set position,
	// thus it will not be strange position
	public void positionAccordingBow() {
		angle = bow.getAngle();
		PointF threadCenterPoint = bow.getThreadCenterPoint();

		// set position
		prePosition.x = position.x = threadCenterPoint.x
				+ (float) Math.cos(angle)  * 87;
		prePosition.y = position.y = threadCenterPoint.y
				+ (float) Math.sin(angle) * 87;
	}

	public void setAngle(float angle) {// get angle from bow
		this.angle = angle;
	}

	public void setStatus(int status) {// get status
		this.status = status;
	}

	public void update() {

		switch (status) {
		case Arrow.STATE_ON_BOW:
			// position and angle are depend to bow based on angle
			positionAccordingBow();
			break;

		case Arrow.STATE_MOVING:

			// One step of the flight per call: it moves by speed, adds 0.5 of gravity to speed.y
			// and fades alpha by 0.04.
			// set last position
			prePosition.x = position.x;
			prePosition.y = position.y;
			// set position
			position.x += speed.x;
			position.y += speed.y;
			// set previous angle
			preAngle = angle;
			// set angle
			angle = (float) Math.atan2(speed.y, speed.x);
			speed.y += 0.5f;

			alpha -= 0.04f;

			break;

		case Arrow.STATE_ON_GROUND_OR_BOARD:
			// back on the bow at full alpha
			status = STATE_ON_BOW;
			alpha = 1f;
			positionAccordingBow();
			break;
		case 0:
			status = 1;
			// Unlike the ground case, this reset leaves the arrow invisible with alpha 0.
			alpha=0f;
			positionAccordingBow();
		}

	}
}
