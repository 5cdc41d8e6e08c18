/*
 * Draws a short red monospace label that climbs one pixel and loses 0.04 of opacity per update,
 * raising complete once it is fully transparent so its owner can discard it.
 */
package com.norbezo.shiva.archery;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

public class ScorePlusText {
    private float alpha = 1.0f;
    public boolean complete = false;
    private Paint paint;
    private PointF position;
    private String text;

    public ScorePlusText(PointF pos, String text) {
        this.position = pos;
        this.text = text;
        this.paint = new Paint();
        this.paint.setTypeface(Typeface.MONOSPACE);
        this.paint.setTextSize(30.0f);
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.RED);
    }

    public void draw(Canvas canvas) {
        this.paint.setAlpha((int) (this.alpha * 255.0f));
        canvas.drawText(this.text, this.position.x - 10.0f, this.position.y, this.paint);
    }

    // Floats the text upwards while fading it out.
    public void update() {
        // Moves the PointF given to the constructor itself, because it is stored by reference and
        // not copied.
        this.position.y -= 1.0f;
        // The compound assignment narrows the result back to float; starting from 1.0 it takes
        // about 25 calls to reach zero.
        this.alpha -= 0.04d;
        if (this.alpha <= 0.0f) {
            this.complete = true;
        }
    }
}
