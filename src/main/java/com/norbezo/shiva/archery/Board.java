/*
 * Draws an animated target from a strip of twelve equal frames laid side by side, and maps a y
 * coordinate to a ring number. draw advances one frame every fifth call, giving a 60-call loop,
 * and crops the current frame from the strip.
 */
package com.norbezo.shiva.archery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

public class Board {

    private PointF position;
    private Paint paint;
    private Bitmap bitmap = null;
    int index = 0;
    int delayCounter = 0;
    int totalFrame = 12;
    int frameCount = 0;

    public Board(PointF position, Bitmap bitmap, int index) {
        this.paint = new Paint();
        this.position = position;
        this.bitmap = bitmap;
        paint.setFilterBitmap(true);
        this.index = index;
    }

    public void draw(Canvas canvas) {
        Matrix m = new Matrix();
        m.setTranslate(position.x, position.y);

        delayCounter++;
        if (delayCounter % 5 == 0) {
            if (frameCount < totalFrame) {
                frameCount++;
            }
        }
        // The counter wraps to 0 as soon as it reaches totalFrame, so every frame drawn lies on
        // the sheet.
        if (frameCount == totalFrame) {
            frameCount = 0;
        }
        // Example: a 1200-pixel strip gives 100-pixel frames, so frame 3 is cropped from x 300 to
        // 400 and drawn unscaled at the position.
        canvas.drawBitmap(bitmap, new Rect(frameCount * (bitmap.getWidth()/totalFrame), 0, frameCount * (bitmap.getWidth()/totalFrame) + bitmap.getWidth()/totalFrame, bitmap.getHeight()), 
        		new Rect((int) position.x, (int) (position.y), (int) (position.x + bitmap.getWidth()/totalFrame), (int) (position.y + bitmap.getHeight())), null);
    }

    // ring number counted from the board's edge, symmetric about its middle
    public int getBeltNo(float y)
    {
    	// Uses a fixed 120-unit span with its middle at 60: baseY 30 gives ring 3, and 100 mirrors
    	// to 20, giving ring 2. Values outside the span are not clamped.
    	float baseY=y-position.y;
    	if (baseY>60) {
    		baseY=120-baseY;
		}    	
    	return ((int)(baseY/12))+1;
    }
    public PointF getPosition() {
        return position;
    }

    public void setPosition(PointF position) {
        this.position = position;
    }
}
