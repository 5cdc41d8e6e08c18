/*
 * Loops a bitmap endlessly by splitting the drawn area at the offset bgrScroll: one part shows the
 * image shifted by that offset, and the other fills the gap from a mirrored copy made once in the
 * constructor. Each draw call rebuilds the four rectangles, draws both parts and then advances the
 * offset by speed. When the offset reaches the full height or width it resets to zero and swaps
 * which bitmap leads. drawScrollingImage scrolls vertically, while rightToLeft scrolls
 * horizontally and advances only while ApplicationView.isUpdate is set.
 */
package com.norbezo.shiva.archery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.Random;

public class ScrollImage {
    Bitmap bgrrev;
    int left;
    Bitmap img;
    int top;
    int index = 0;
    Random random = new Random();
    float speed;
    private boolean reverseBackroundFirst = false;
    private int bgrScroll = 0;
    Rect fromRect1 = null;
    Rect fromRect2 = null;
    Rect toRect1 = null;
    Rect toRect2 = null;

    ScrollImage(Bitmap img, float speed, int left, int top) {
        this.left = left;
        this.top = top;
        this.img = img;
        this.speed = speed;
        this.bgrrev = getFlippedBitmap(img);
    }

    /**
     * The leading slice is cut from LoadImage.levelpage; img only supplies the dimensions used for
     * every rectangle.
     */
    public void drawScrollingImage(Canvas canvas) {
        this.toRect1 = new Rect(this.left, this.top, this.left + this.img.getWidth(), (this.top + this.img.getHeight()) - this.bgrScroll);
        this.fromRect1 = new Rect(0, this.bgrScroll, this.img.getWidth(), this.img.getHeight());
        this.toRect2 = new Rect(this.left, (this.top + this.img.getHeight()) - this.bgrScroll, this.left + this.img.getWidth(), this.top + this.img.getHeight());
        this.fromRect2 = new Rect(0, 0, this.img.getWidth(), this.bgrScroll);
        if (!this.reverseBackroundFirst) {
            canvas.drawBitmap(LoadImage.levelpage, this.fromRect1, this.toRect1, null);
            canvas.drawBitmap(this.bgrrev, this.fromRect2, this.toRect2, null);
        } else {
            canvas.drawBitmap(LoadImage.levelpage, this.fromRect2, this.toRect2, null);
            canvas.drawBitmap(this.bgrrev, this.fromRect1, this.toRect1, null);
        }
        this.bgrScroll = (int) (this.bgrScroll + this.speed);
        if (this.bgrScroll >= this.img.getHeight()) {
            this.bgrScroll = 0;
            this.reverseBackroundFirst = !this.reverseBackroundFirst;
        }
    }

    public void rightToLeft(Canvas canvas) {
        // With left 0, width 800 and bgrScroll 200, img columns 200–800 land on x 0–600 and
        // mirrored columns 0–200 fill x 600–800; the mirror's first column equals img's last, so
        // the seam matches.
        this.toRect1 = new Rect(this.left, this.top, (this.left + this.img.getWidth()) - this.bgrScroll, this.top + this.img.getHeight());
        this.fromRect1 = new Rect(this.bgrScroll, 0, this.img.getWidth(), this.img.getHeight());
        this.toRect2 = new Rect((this.left + this.img.getWidth()) - this.bgrScroll, this.top, this.left + this.img.getWidth(), this.top + this.img.getHeight());
        this.fromRect2 = new Rect(0, 0, this.bgrScroll, this.img.getHeight());
        if (!this.reverseBackroundFirst) {
            canvas.drawBitmap(this.img, this.fromRect1, this.toRect1, null);
            canvas.drawBitmap(this.bgrrev, this.fromRect2, this.toRect2, null);
        } else {
            canvas.drawBitmap(this.img, this.fromRect2, this.toRect2, null);
            canvas.drawBitmap(this.bgrrev, this.fromRect1, this.toRect1, null);
        }
        if (ApplicationView.isUpdate) {
            // The int cast truncates each step: with speed 2.5 starting from 0 the offset goes 2,
            // 4, 6, so the fractional part is lost on every call.
            this.bgrScroll = (int) (this.bgrScroll + this.speed);
            if (this.bgrScroll >= this.img.getWidth()) {
                this.bgrScroll = 0;
                this.reverseBackroundFirst = !this.reverseBackroundFirst;
            }
        }
    }

    // Returns a horizontally mirrored copy of the bitmap.
    private Bitmap getFlippedBitmap(Bitmap src) {
        Matrix matrix = new Matrix();
        matrix.setScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }
}
