/*
 * Draws one bitmap at a public position with filtering and dithering; the position object is held
 * by reference, so changing it moves the drawing.
 */
package com.norbezo.shiva.archery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public class Background {
	public PointF position;
	private Paint paint;
	private Bitmap bitmap=null;
	
	public Background(PointF position, Bitmap bitmap)
	{
		this.paint = new Paint();
		this.position = position;
		this.bitmap=bitmap;
		paint.setFilterBitmap(true);
		paint.setDither(true);
	}
	
	public void draw(Canvas canvas)
	{
			
		canvas.drawBitmap(bitmap, position.x, position.y, paint);
	}

}
