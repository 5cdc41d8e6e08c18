/*
 * Draws the quit confirmation screen and handles its touches. drawexitbutton covers the screen
 * with a translucent layer and a panel, draws two bar buttons at 0.35 and 0.5 of the screen
 * height, and calls quiteTextDraw to write the prompt and the labels over them. exitTouch builds
 * hit rectangles with the same geometry on ACTION_DOWN, marks which bar is pressed so it is drawn
 * with the pressed image, and acts on ACTION_UP. Confirming calls AppActivity.exit(). Cancelling
 * returns to the home page and may show an interstitial ad.
 */
package com.norbezo.shiva.archery;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class QuitePage {
	Paint pp = new Paint();
	Paint wspp = new Paint();
	Paint ppaint = new Paint();
	Paint stpaint = new Paint();
	int x , yy;
	/**
	 * Set on ACTION_DOWN and cleared on ACTION_UP. Each one swaps its bar to the menubar1 image
	 * while it is set.
	 */
	boolean isOkBtnPressed = false;
	boolean isCancleBtnPressed = false;
	
	Rect ok,rateit,cancle;
	public void drawexitbutton(Canvas canvas) {
		ppaint.setColor(ApplicationView.ctx.getResources()
				.getColor(R.color.strokeColor));
		// Alpha 220 on the strokeColor fill lets a little of the screen behind show through.
		ppaint.setAlpha(220);
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(2);
		stpaint.setColor(ApplicationView.ctx.getResources()
				.getColor(R.color.paincolor));
		stpaint.setColor(Color.BLUE);
		canvas.drawRect(new RectF(0, 0, (int) ApplicationView.displayW, (int) ApplicationView.displayH), ppaint);
		canvas.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.2f , (float)(ApplicationView.displayH*0.06), null);
		// Left edge that centres the bar. For a width of 1280 and a 400 px bar, x = 640 − 200 =
		// 440.
		float x = (ApplicationView.displayW*0.5f - LoadImage.menubar.getWidth()*0.5f);
		if(!isOkBtnPressed){
			// Each bar is drawn at full width but only 0.7 of its height, so the source image is
			// squashed vertically.
			canvas.drawBitmap(LoadImage.menubar,new Rect(0,0,LoadImage.menubar.getWidth(),LoadImage.menubar.getHeight()), 
					new Rect((int)x, 
							(int)(ApplicationView.displayH*0.35), 
							(int)(x+LoadImage.menubar.getWidth()), 
							(int)(ApplicationView.displayH*0.35 + 
									(LoadImage.menubar.getHeight()*0.7))), null);
		}else{
			// The source rectangle uses menubar's size, so menubar1 is cut to those dimensions.
			canvas.drawBitmap(LoadImage.menubar1,new Rect(0,0,LoadImage.menubar.getWidth(),LoadImage.menubar.getHeight()), 
					new Rect((int)x, 
							(int)(ApplicationView.displayH*0.35), 
							(int)(x+LoadImage.menubar.getWidth()), 
							(int)(ApplicationView.displayH*0.35 + 
									(LoadImage.menubar.getHeight()*0.7))), null);
		}
		if(!isCancleBtnPressed){
			canvas.drawBitmap(LoadImage.menubar,new Rect(0,0,LoadImage.menubar.getWidth(),LoadImage.menubar.getHeight()), 
					new Rect((int)x, 
							(int)(ApplicationView.displayH*0.5), 
							(int)(x+LoadImage.menubar.getWidth()), 
							(int)(ApplicationView.displayH*0.5 + 
									(LoadImage.menubar.getHeight()*0.7))), null);
		}else{
			canvas.drawBitmap(LoadImage.menubar1,new Rect(0,0,LoadImage.menubar.getWidth(),LoadImage.menubar.getHeight()), 
					new Rect((int)x, 
							(int)(ApplicationView.displayH*0.5), 
							(int)(x+LoadImage.menubar.getWidth()), 
							(int)(ApplicationView.displayH*0.5 + 
									(LoadImage.menubar.getHeight()*0.7))), null);
		}
		quiteTextDraw(canvas);
	}
	public void quiteTextDraw(Canvas canvas) {
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(3);
		pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		wspp.setTypeface(AppActivity.typeface);
		pp.setTypeface(AppActivity.typeface);
		wspp.setColor(ApplicationView.ctx.getResources()
				.getColor(R.color.white));
		
		float x = (ApplicationView.displayW*0.5f);
		// A prompt longer than 18 characters uses height/25. Otherwise the size left over from the
		// previous frame (height/22) applies, or the Paint default on the first frame.
		if(ApplicationView.ctx.getString(R.string.wanttoquite).length()>18){
			pp.setTextSize(ApplicationView.displayH / 25);
			wspp.setTextSize(ApplicationView.displayH/ 25);
		}
		// Outline first, with the stroked pp in strokeColor, then the white fill from wspp on top.
		// Each is centred using its own measured width.
		canvas.drawText(ApplicationView.ctx.getString(R.string.wanttoquite), (float) (x - (pp.measureText(ApplicationView.ctx.getString(R.string.wanttoquite)) * 0.5)), (float)( ApplicationView.displayH*0.25), pp);
		
		canvas.drawText(ApplicationView.ctx.getString(R.string.wanttoquite), (float) (x - (wspp.measureText(ApplicationView.ctx.getString(R.string.wanttoquite)) * 0.5)), (float)( ApplicationView.displayH*0.25), wspp);
		
		wspp.setTextSize(ApplicationView.displayH / 22);
		pp.setTextSize(ApplicationView.displayH/ 22);
		
		// Labels are centred horizontally, with baselines at 0.42 and 0.57 of the height, inside
		// the bars that span 0.35–0.42 and 0.5–0.57.
		canvas.drawText(ApplicationView.ctx.getString(R.string.ok), (float) (x - (pp.measureText(ApplicationView.ctx.getString(R.string.ok)) * 0.5)), (float)( ApplicationView.displayH*0.42), pp);
		
		canvas.drawText(ApplicationView.ctx.getString(R.string.ok), (float) (x - (wspp.measureText(ApplicationView.ctx.getString(R.string.ok)) * 0.5)), (float)( ApplicationView.displayH*0.42), wspp);
		
		canvas.drawText(ApplicationView.ctx.getString(R.string.cancle), (float) (x - (pp.measureText(ApplicationView.ctx.getString(R.string.cancle)) * 0.5)), (float)( ApplicationView.displayH*0.57), pp);
		
		canvas.drawText(ApplicationView.ctx.getString(R.string.cancle), (float) (x - (wspp.measureText(ApplicationView.ctx.getString(R.string.cancle)) * 0.5)), (float)( ApplicationView.displayH*0.57), wspp);
	}
	
	public boolean exitTouch(MotionEvent event){
		// Same left edge as in drawing, so touch areas line up with the drawn bars.
		float ax = (ApplicationView.displayW*0.5f - LoadImage.menubar.getWidth()*0.5f);
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			x = (int)event.getX();
			yy = (int)event.getY();
			
			// With height 720 and the 400x100 bar, ok spans (440, 252) to (840, 322), and cancel
			// spans (440, 360) to (840, 430).
			ok = new Rect((int)ax, (int)(ApplicationView.displayH*0.35), 
					(int)(ax+LoadImage.menubar.getWidth()), 
					(int)(ApplicationView.displayH*0.35 + 
							(LoadImage.menubar.getHeight()*0.7)));
					rateit = new Rect((int)ax, (int)(ApplicationView.displayH*0.5), 
							(int)(ax+LoadImage.menubar.getWidth()), 
							(int)(ApplicationView.displayH*0.5 + 
									(LoadImage.menubar.getHeight()*0.7)));
					cancle = new Rect((int)ax, (int)(ApplicationView.displayH*0.5), 
							(int)(ax+LoadImage.menubar.getWidth()), 
							(int)(ApplicationView.displayH*0.5 + 
									(LoadImage.menubar.getHeight()*0.7)));
			// else-if, so at most one bar is marked pressed by a single press.
			if (ok.contains(x, yy)) {
				isOkBtnPressed = true;
			}
			else if (cancle.contains(x, yy)) {
				isCancleBtnPressed = true;
			}
		}
		// The release handling tests the rectangles built by the preceding ACTION_DOWN.
		if(event.getAction()==MotionEvent.ACTION_UP){
			x = (int)event.getX();
			yy = (int)event.getY();
			// Clears only one flag, ok first. That is enough because a press sets at most one.
			if(isOkBtnPressed){
				isOkBtnPressed = false;
			}else if(isCancleBtnPressed){
				isCancleBtnPressed = false;
			}
			// Releasing inside ok clears the exit-page flag and then asks the activity to exit.
			if (ok.contains(x, yy)) {
				ApplicationView.isexitpage = false;
				((AppActivity) ApplicationView.ctx).exit();
			}
			else if(cancle.contains(x, yy)){
				// Cancelling goes back to the home page and increments AppActivity.count.
				// showInterstitial is called only when an ad object exists.
				ApplicationView.isexitpage = false;
				ApplicationView.ishomepage = true;
				++AppActivity.count;
				if(AppActivity.mInterstitialAd != null){
					((AppActivity) ApplicationView.ctx).showInterstitial();
				}
			}
		}
		// Always reports the event as handled.
		return true;
	}
}
