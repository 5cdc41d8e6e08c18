/*
 * Draws a pause overlay whose panel, with Continue and Home buttons, slides in from above, and
 * which keeps sliding after a button is released before acting on it. backtouch rebuilds the two
 * button hit rectangles from the current slideY and records the touch point in px and py. On a
 * release over a button it ends the first slide and starts the second. drawbutton advances slideY
 * every frame and, once both slide flags are false, tests the stored release point against those
 * rectangles to resume play or go home. Both outcomes write shared static flags on
 * ApplicationView.
 */
package com.norbezo.shiva.archery;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class BackButtonPress {
	
	/**
	 * Outline and fill paints are shared by all labels; backtdraw draws each string once with each
	 * paint so the fill sits inside a stroked border.
	 */
	Paint outlinePaint = new Paint();
	Paint fillPaint = new Paint();

	Paint ppaint = new Paint();
	RectF rectBack;
	Paint stpaint=new Paint();
	static boolean isBackResume;
	/**
	 * A pressed flag swaps that button to the menubar1 bitmap; it is set on ACTION_DOWN over the
	 * button and cleared on ACTION_UP.
	 */
	boolean  isHomeBtnPressed =false;
	boolean  isResumeBtnPressed = false;
	boolean isLevelBtnPressed = false;
	/**
	 * Last touch coordinates from backtouch; after ACTION_UP they hold the release point that
	 * drawbutton tests once the slide finishes.
	 */
	int px=0,py=0;
	
	/**
	 * isFirstSliding is true while the panel slides in and touches are accepted; isSecondSliding
	 * is true while it slides on after a release; both false means the release is ready to be
	 * acted on.
	 */
	boolean isFirstSliding = true, isSecondSliding;
	/**
	 * Subtracted from every drawn y; the start value puts the panel top at 0.1*displayH - slideY,
	 * exactly one panel height above the screen.
	 */
	int slideY = (int) (LoadImage.levelcomp.getHeight()+ApplicationView.displayH*.1f);
	
	/**
	 * Built in backtouch and read in drawbutton only after a release, which backtouch registers
	 * only after creating them.
	 */
	static Rect home, retry, resume;
	
	public void drawbutton(Canvas canvas){
		// Example: with displayH 800 and a 300-pixel panel, slideY starts at 380 and loses 25 per
		// frame, stopping at -20 after 16 frames, up to one step below zero.
		if (isFirstSliding) {
			if (slideY>0) {
				slideY -=  ApplicationView.displayH*(1f/32);
				
			}
		}if (isSecondSliding) {
			// The slide-out lowers slideY past minus the panel height less 1.5 block heights, then
			// clears isSecondSliding so the action block below can run.
			if (slideY>-(LoadImage.levelcomp.getHeight()+ApplicationView.blockH*1.5)) {
				slideY -= ApplicationView.displayH*(1f/32);
			}else if(isSecondSliding){
				isSecondSliding =false;
			}
				
		}
		
		
		ppaint.setColor(Color.BLACK);
		ppaint.setAlpha(150); 
		canvas.drawRect(new Rect(0,0,(int)ApplicationView.displayW,(int)ApplicationView.displayH), ppaint);
		canvas.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW*.5f-LoadImage.levelcomp.getWidth()/2,  ApplicationView.displayH*.1f-slideY, null);
		
	

		
		// Left edge that centres the button bar; backtouch computes the same value so hit areas
		// match the drawing.
		float x=ApplicationView.displayW*.5f-LoadImage.menubar.getWidth()*.5f;
		if (!isResumeBtnPressed) {
			// The button spans the bar's full width but 70 percent of its height, starting at 35
			// percent of display height; home uses the same shape 15 percent lower.
			canvas.drawBitmap(LoadImage.menubar, new Rect(0,0,LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()), 
					new Rect((int)(x), (int)( ApplicationView.displayH*.35 - slideY),
							(int)(LoadImage.menubar.getWidth()+x), (int)( ApplicationView.displayH*.35+LoadImage.menubar.getHeight()*.7) -slideY), null);
			
		} else {
			canvas.drawBitmap(LoadImage.menubar1, new Rect(0,0,LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()), 
					new Rect((int)(x), (int)( ApplicationView.displayH*.35 - slideY),
							(int)(LoadImage.menubar.getWidth()+x), (int)( ApplicationView.displayH*.35+LoadImage.menubar.getHeight()*.7) -slideY), null);
			
		}
		if (!isHomeBtnPressed) {
			canvas.drawBitmap(LoadImage.menubar, new Rect(0,0,LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()), 
					new Rect((int)(x), (int)( ApplicationView.displayH*.5 - slideY),
							(int)(x+LoadImage.menubar.getWidth()), (int)( ApplicationView.displayH*.5+LoadImage.menubar.getHeight()*.7) -slideY), null);
		} else {
			canvas.drawBitmap(LoadImage.menubar1, new Rect(0,0,LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()), 
					new Rect((int) x, (int)( ApplicationView.displayH*.5 - slideY),
							(int)(x+LoadImage.menubar.getWidth()), (int)( ApplicationView.displayH*.5+LoadImage.menubar.getHeight()*.7) -slideY), null);
		}
		backtdraw(canvas);
		

		
		// once the menu has slid out, act on the button that was released
		if (!isSecondSliding && !isFirstSliding) {
		
		// Resume clears the back-button state, re-enables touch and updates, and restores slideY
		// and the flags so the next pause slides in again.
		if (resume.contains(px, py)) {
			ApplicationView.backmove= false;
			ApplicationView.isBackButtonPress = false;
			ApplicationView.isTouchEnable=true;
			ApplicationView.isUpdate =true;
			slideY = (int) (LoadImage.levelcomp.getHeight()+ApplicationView.displayH*.1f);
			isFirstSliding =true;
			isSecondSliding =false;
		}
		else if(home.contains(px, py))
		{
			// Home additionally clears the level result flags, requests a level reset and switches
			// from playing mode to the home page.
			ApplicationView.islevelCleared = false;
			ApplicationView.isLevelFailed = false;
			ApplicationView.resetGameLevel =true;
			ApplicationView.isBackButtonPress = false;
			ApplicationView.isTouchEnable=true;
			ApplicationView.isPlayingMode =false;
			ApplicationView.ishomepage =true;
			ApplicationView.backmove= false;
			ApplicationView.isUpdate =true;
			slideY = (int) (LoadImage.levelcomp.getHeight()+ApplicationView.displayH*.1f);
			isFirstSliding =true;
			isSecondSliding =false;
		}
		}
		
	}	
	private void backtdraw(Canvas canvas)
	{
		
		// Title settings come first because the previous call left both paints at the smaller
		// label size with swapped colours.
		outlinePaint.setTextSize(ApplicationView.displayH/15);
		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(3);
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));

		fillPaint.setTextSize(ApplicationView.displayH/15);
		fillPaint.setAntiAlias(true);
		fillPaint.setSubpixelText(true);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		fillPaint.setTypeface(AppActivity.typeface);
		outlinePaint.setTypeface(AppActivity.typeface);
			
		// Each label is centred by subtracting half its measured width from the screen middle,
		// then drawn with the stroke paint and again with the fill paint.
		canvas.drawText(ApplicationView.ctx.getString(R.string.pause),
				(float) ((ApplicationView.displayW * 0.5f) - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.pause)) * 0.5)),
				(float) ((ApplicationView.displayH * 0.30) - slideY), outlinePaint);
		
		canvas.drawText(ApplicationView.ctx.getString(R.string.pause),
				(float) ((ApplicationView.displayW * 0.5f) - (fillPaint.measureText(ApplicationView.ctx.getString(R.string.pause)) * 0.5)),
				(float) ((ApplicationView.displayH * 0.30) - slideY), fillPaint);
		
		
		// Labels are smaller and swap colours: white fill with a strokeColor border, the reverse
		// of the title.
		fillPaint.setTextSize(ApplicationView.displayH/22);
		outlinePaint.setTextSize(ApplicationView.displayH/22);
		fillPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		
		
		canvas.drawText(ApplicationView.ctx.getString(R.string.contInue),
				(float) ((ApplicationView.displayW * 0.5f) - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.contInue)) * 0.5)),
				(float) ((ApplicationView.displayH * 0.42) - slideY), outlinePaint);
		
		canvas.drawText(ApplicationView.ctx.getString(R.string.contInue),
				(float) ((ApplicationView.displayW * 0.5f) - (fillPaint.measureText(ApplicationView.ctx.getString(R.string.contInue)) * 0.5)),
				(float) ((ApplicationView.displayH * 0.42) - slideY), fillPaint);
		
		//home
		canvas.drawText(ApplicationView.ctx.getString(R.string.home),
				(float) ((ApplicationView.displayW * 0.5) - (outlinePaint.measureText(ApplicationView.ctx.getString(R.string.home)) * 0.5)),
				(float) ((ApplicationView.displayH * 0.57) - slideY), outlinePaint);

		canvas.drawText(ApplicationView.ctx.getString(R.string.home),
				(float) ((ApplicationView.displayW * 0.5) - (fillPaint.measureText(ApplicationView.ctx.getString(R.string.home)) * 0.5)),
				(float) ((ApplicationView.displayH * 0.57) - slideY), fillPaint);
		
	}
	
	/**
	 * Always returns true. Touches register only during the first slide and are ignored during the
	 * second.
	 */
	public boolean backtouch(MotionEvent event) {
		float x = ApplicationView.displayW*.5f-LoadImage.menubar.getWidth()*.5f;
		if (isFirstSliding) {
			if (!isSecondSliding) {
				// Rebuilt from the current slideY on every event, so taps during the slide-in hit
				// where the buttons are drawn.
				resume = new Rect((int) (x), (int) (ApplicationView.displayH * .35 - slideY),
						(int) (LoadImage.menubar.getWidth() + x),
						(int) (ApplicationView.displayH * .35 + LoadImage.menubar.getHeight() * .7) - slideY);
				home = new Rect((int) (x), (int) (ApplicationView.displayH * .5 - slideY),
						(int) (x + LoadImage.menubar.getWidth()),
						(int) (ApplicationView.displayH * .5 + LoadImage.menubar.getHeight() * .7) - slideY);
					
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						px = (int) event.getX();
						py = (int) event.getY();
						// Resume is tested first, so a point inside both rectangles counts as
						// resume.
						if (resume.contains(px, py)) {
						isResumeBtnPressed =true;
						}
						else if(home.contains(px, py))
						{
							isHomeBtnPressed =true; 
						}
						
					}
					
					if (event.getAction() == MotionEvent.ACTION_UP) {
						px = (int) event.getX();
						py = (int) event.getY();
						
						if (isHomeBtnPressed) {
							isHomeBtnPressed =false; 
						}
						else if(isResumeBtnPressed)
						{
							isResumeBtnPressed =false; 
						}
						
						else if(isLevelBtnPressed)
						{
							isLevelBtnPressed =false; 
						}
						// A release over a button starts the second slide and drawbutton acts when
						// it ends; a release elsewhere leaves the panel waiting.
						if (resume.contains(px, py)) {
							isFirstSliding =false;
							isSecondSliding = true;
						}
						else if(home.contains(px, py))
						{
							isFirstSliding =false;
							isSecondSliding = true;
							
							
							// Home also shows an interstitial when an ad object exists and starts
							// the music player if sound is on.
							if (AppActivity.mInterstitialAd != null) {
									
										((AppActivity) ApplicationView.ctx)
												.showInterstitial();
									
								
							}
							if (ApplicationView.isSoundOn
									&& ApplicationView.mPlayer!=null) {
								ApplicationView.mPlayer.start();
							}
						}
						
						
					}
		
		} 
		
		}
		
		return true;
		
	}
	

}
