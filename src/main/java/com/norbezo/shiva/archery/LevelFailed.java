/*
 * Draws and runs an end-of-level panel: a dimmed screen, a title bitmap, best score and hit count,
 * and home, retry, leaderboard and achievement buttons. The panel slides down into place through
 * slideY. A touch-up on home or retry then starts a slide off screen, and only after that finishes
 * does onlevelFailed apply the chosen action to ApplicationView's static flags and rearm the
 * slide-in. The touch handlers rebuild the button rectangles from the current slideY and store the
 * point that onlevelFailed later tests.
 */
package com.norbezo.shiva.archery;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelFailed {
	Paint paint = new Paint();
	Paint pp = new Paint();
	Paint wspp = new Paint();
	RectF rectBack = new RectF();
	Paint ppaint = new Paint();
	Paint stpaint = new Paint();
	int x, y;
	/**
	 * Stays true while the panel slides in or rests; only a home or retry release clears it, which
	 * also stops touch handling.
	 */
	boolean isFirstSliding = true;
	boolean isSecondSliding;
	/**
	 * Subtracted from every drawn y. Positive keeps the panel higher, 0 is the resting place, and
	 * negative values push it down off screen during slide-out.
	 */
	int slideY;
	Rect retry, home, leaderbord, achievemnt, gameOverFlotRect;
	/**
	 * Counts retry releases toward the every-second-retry interstitial; dismissing the panel does
	 * not reset it.
	 */
	int failedCounter = 0;
	AppActivity activityRef;

	/**
	 * Leaves slideY at 0, so the panel is drawn already in place with no slide-in.
	 */
	public LevelFailed(AppActivity activityRef ) {
		this.activityRef=activityRef;
	}

	/**
	 * Starts the title bitmap, drawn at 0.1·H − slideY, exactly its own height above the top edge.
	 */
	public LevelFailed() {
		slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH*.1f);
	}

	public void onlevelFailed(Canvas canvas) {

		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		canvas.drawRect(new Rect(0, 0, (int)ApplicationView.displayW, (int)ApplicationView.displayH), paint);

		paint.setColor(Color.WHITE);
		paint.setAlpha(150);

		stpaint.setStyle(Style.STROKE);
		stpaint.setStrokeWidth(3.0f);
		stpaint.setColor(Color.BLUE);

		// Slide-in lowers the panel by H/32 per frame until slideY is no longer positive, and it
		// may overshoot below 0. Example: with H = 800 and a 400-pixel bitmap, slideY starts at
		// 480 and falls in steps of 25, reaching 5 after 19 frames and −20 on the 20th, where it
		// stops.
		if (isFirstSliding && slideY > 0) {
			slideY = (int) (slideY - ApplicationView.displayH * 0.03125f);
		}
		if (isSecondSliding) {

			// Slide-out keeps lowering slideY, which moves the panel further down, until it passes
			// minus the bitmap height plus 1.5 block heights. Clearing isSecondSliding then lets
			// the button check below run.
			if (slideY > 0 - ((LoadImage.levelcomp.getHeight()+ApplicationView.blockH*1.5))) {
				slideY = (int) (slideY - ApplicationView.displayH * 0.03125f);
			} else {
				if (isSecondSliding) {
					isSecondSliding = false;
				}
			}

		}

		ppaint.setColor(Color.BLACK);
		ppaint.setAlpha(150);

		canvas.drawRect(new Rect(0, 0, (int)ApplicationView.displayW, (int)ApplicationView.displayH), ppaint);
		canvas.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW*0.2f, (float)(ApplicationView.displayH*0.1-slideY), null);
		pp.setTextSize(ApplicationView.displayH/15f);
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setStyle(Style.STROKE);
		pp.setStrokeWidth(2.0f);

		wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        wspp.setTextSize(ApplicationView.displayH/15f);
        wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		pp.setColor(Color.BLACK);
		pp.setTextSize(ApplicationView.displayH/15f);
		wspp.setTextSize(ApplicationView.displayH/15f);
		wspp.setTypeface(AppActivity.typeface);
		pp.setTypeface(AppActivity.typeface);
		// Localized titles longer than 18 characters shrink from H/15 to H/25 so they fit.
		if(ApplicationView.ctx.getString(R.string.LevelComplted).length()>18){
			pp.setTextSize(ApplicationView.displayH/25f);
			wspp.setTextSize(ApplicationView.displayH/25f);
		}
		// Each text is drawn twice at the same spot, first as a black stroke and then as a white
		// fill, giving outlined lettering. x centres it by subtracting half the measured width
		// from W/2.
		canvas.drawText(ApplicationView.ctx.getString(R.string.LevelComplted), (int) (ApplicationView.displayW*0.5 - pp.measureText(ApplicationView.ctx.getString(R.string.LevelComplted)) * 0.5f), (float)(ApplicationView.displayH*0.3-slideY), pp);
		canvas.drawText(ApplicationView.ctx.getString(R.string.LevelComplted), (int) (ApplicationView.displayW*0.5 - wspp.measureText(ApplicationView.ctx.getString(R.string.LevelComplted)) * 0.5f), (float)(ApplicationView.displayH*0.3-slideY), wspp);

		pp.setTextSize(ApplicationView.displayH/20f);
		wspp.setTextSize(ApplicationView.displayH/20f);
		// The best score is the maximum of itself and this level's hits, kept in AppActivity's
		// static field.
		if (AppActivity.highestFruit < ApplicationView.fruitNum)
			AppActivity.highestFruit = ApplicationView.fruitNum;
		canvas.drawText(ApplicationView.ctx.getString(R.string.bestscore)+": " + AppActivity.highestFruit, (int)(ApplicationView.displayW*0.5 - pp.measureText(ApplicationView.ctx.getString(R.string.bestscore)+": " + AppActivity.highestFruit) * 0.5f), (float) (ApplicationView.displayH * 0.45-slideY), pp);
		canvas.drawText(ApplicationView.ctx.getString(R.string.bestscore)+": " + AppActivity.highestFruit, (int)(ApplicationView.displayW*0.5 - pp.measureText(ApplicationView.ctx.getString(R.string.bestscore)+": " + AppActivity.highestFruit) * 0.5f), (float) (ApplicationView.displayH * 0.45-slideY), wspp);

		canvas.drawText(ApplicationView.ctx.getString(R.string.hit)+": " + ApplicationView.fruitNum, (int)(ApplicationView.displayW*0.5 - pp.measureText(""+ApplicationView.ctx.getString(R.string.hit)+": " + ApplicationView.fruitNum) * 0.5f), (float) (ApplicationView.displayH * 0.55-slideY), pp);
		canvas.drawText(ApplicationView.ctx.getString(R.string.hit)+": " + ApplicationView.fruitNum, (int)(ApplicationView.displayW*0.5 - pp.measureText(""+ApplicationView.ctx.getString(R.string.hit)+": " + ApplicationView.fruitNum) * 0.5f), (float) (ApplicationView.displayH * 0.55-slideY), wspp);


		// Pressed-state bitmaps follow flags that onTouchDown sets and onTouchUp clears.
		if(!ApplicationView.isMenuBtnPressed)
			canvas.drawBitmap(LoadImage.home, ApplicationView.displayW*.32f,(float) (ApplicationView.displayH * 0.6-slideY), null); else
			canvas.drawBitmap(LoadImage.home1, ApplicationView.displayW*.32f,(float) (ApplicationView.displayH * 0.6-slideY), null);
		if(!ApplicationView.isRetryBtnPressed)
			canvas.drawBitmap(LoadImage.retry, ApplicationView.displayW*.42f,(float) (ApplicationView.displayH * 0.6-slideY), null);
		else
			canvas.drawBitmap(LoadImage.retry1, ApplicationView.displayW*.42f,(float) (ApplicationView.displayH * 0.6-slideY), null);
	canvas.drawBitmap(LoadImage.leaderbord, ApplicationView.displayW*.52f,(float) (ApplicationView.displayH * 0.6-slideY), null);
	canvas.drawBitmap(LoadImage.achievemnt, ApplicationView.displayW*.62f,(float) (ApplicationView.displayH * 0.6-slideY), null);

		// Buttons react only once the panel has finished sliding out
		if (!isSecondSliding && !isFirstSliding) {
			// home, retry, x and y still hold the rectangles and point from the touch-up that
			// started the slide-out, so this replays that choice. Both branches restore the
			// slide-in offset and isFirstSliding for the next panel, and home also leaves playing
			// mode for the home page.
			if (home.contains(x, y)) {
				ApplicationView.isLevelFailed = false;
				ApplicationView.resetGameLevel = true;
				ApplicationView.isTouchEnable = true;
				ApplicationView.isPlayingMode = false;
				ApplicationView.ishomepage = true;
				ApplicationView.backmove = false;
				slideY = (int)(LoadImage.levelcomp
						.getHeight() + ApplicationView.displayH * 0.1f);
				isFirstSliding = true;
				isSecondSliding = false;

			} else if (retry.contains(x, y)) {
				ApplicationView.isLevelFailed = false;
				ApplicationView.resetGameLevel = true;
				ApplicationView.backmove = false;
				ApplicationView.isTouchEnable = true;
				slideY = (int)(LoadImage.levelcomp
						.getHeight() + ApplicationView.displayH * 0.1f);
				isFirstSliding = true;
				isSecondSliding = false;
			}
		}

	}

	/**
	 * Accepted only while the panel is showing and no slide-out runs. The rectangles use the same
	 * x fractions and 0.6·H − slideY top as the drawing, so hits follow the panel even mid-slide.
	 * A press on home or retry only switches its bitmap.
	 */
	public void onTouchDown(int x, int y) {
		if (isFirstSliding && !isSecondSliding) {
			this.x = x;
			this.y = y;
			home = new Rect((int)(ApplicationView.displayW * .32),
					(int) (ApplicationView.displayH * 0.6 - slideY),
					(int)(ApplicationView.displayW * .32f + LoadImage.home
							.getWidth()),
					(int) (ApplicationView.displayH * 0.6 - slideY)
							+ LoadImage.home.getHeight());

			retry = new Rect((int)(ApplicationView.displayW * .42f),
					(int) (ApplicationView.displayH * 0.6 - slideY),
					(int)(ApplicationView.displayW * .42f + LoadImage.retry
							.getWidth()),
					(int) (ApplicationView.displayH * 0.6 - slideY)
							+ LoadImage.retry.getHeight());
			
			leaderbord = new Rect((int)(ApplicationView.displayW*.52f),(int) (ApplicationView.displayH * 0.6 - slideY) , (int)(ApplicationView.displayW*.52f+LoadImage.leaderbord
					.getWidth()), (int) (ApplicationView.displayH * 0.6 - slideY	+ LoadImage.leaderbord.getHeight()));
			
			achievemnt  = new Rect((int)(ApplicationView.displayW*.62f),(int) (ApplicationView.displayH * 0.6 - slideY) , (int)(ApplicationView.displayW*.62f+LoadImage.achievemnt
					.getWidth()), (int) (ApplicationView.displayH * 0.6 - slideY	+ LoadImage.achievemnt.getHeight()));
			

			if (home.contains(x, y)) {

				ApplicationView.isMenuBtnPressed = true;

			} else if (retry.contains(x, y)) {
				ApplicationView.isRetryBtnPressed = true;
			}

		}
	}

	/**
	 * Uses the same guard and rectangle rebuild as onTouchDown; the stored x and y later drive
	 * onlevelFailed's action.
	 */
	public void onTouchUp(int x, int y) {
		if (isFirstSliding && !isSecondSliding) {
			this.x = x;
			this.y = y;
			home = new Rect((int)(ApplicationView.displayW * .32),
					(int) (ApplicationView.displayH * 0.6 - slideY),
					(int)(ApplicationView.displayW * .32f + LoadImage.home
							.getWidth()),
					(int) (ApplicationView.displayH * 0.6 - slideY)
							+ LoadImage.home.getHeight());

			retry = new Rect((int)(ApplicationView.displayW * .42f),
					(int) (ApplicationView.displayH * 0.6 - slideY),
					(int)(ApplicationView.displayW * .42f + LoadImage.retry
							.getWidth()),
					(int) (ApplicationView.displayH * 0.6 - slideY)
							+ LoadImage.retry.getHeight());
			
			leaderbord = new Rect((int)(ApplicationView.displayW*.52f),(int) (ApplicationView.displayH * 0.6 - slideY) , (int)(ApplicationView.displayW*.52f+LoadImage.leaderbord
					.getWidth()), (int) (ApplicationView.displayH * 0.6 - slideY	+ LoadImage.leaderbord.getHeight()));
			
			achievemnt  = new Rect((int)(ApplicationView.displayW*.62f),(int) (ApplicationView.displayH * 0.6 - slideY) , (int)(ApplicationView.displayW*.62f+LoadImage.achievemnt
					.getWidth()), (int) (ApplicationView.displayH * 0.6 - slideY	+ LoadImage.achievemnt.getHeight()));

			ApplicationView.backmove = true;
			
			// Clears only one pressed flag, retry before menu, wherever the release lands.
			if(ApplicationView.isRetryBtnPressed)
				ApplicationView.isRetryBtnPressed=false;
			else if(ApplicationView.isMenuBtnPressed)
				ApplicationView.isMenuBtnPressed =false;
			
			// Home starts the slide-out and tries an interstitial; any exception there zeroes
			// failedCounter. It then plays the sound if enabled and submits fruitNum·20, so 7 hits
			// score 140.
			if (home.contains(x, y)) {
				isFirstSliding = false;
				isSecondSliding = true;
				
				try{
					if(AppActivity.mInterstitialAd!=null){
						((AppActivity)ApplicationView.ctx).showInterstitial();
						}
				}catch(Exception e){
					failedCounter=0;
				}
				if(ApplicationView.isSoundOn && ApplicationView.mPlayer!=null)
				ApplicationView.mPlayer.start();
				AppActivity activity= ((AppActivity)ApplicationView.ctx);
				activity.submitScore(ApplicationView.fruitNum*20);
		
				// isUserSeeVideoAds is used up once: when set, this release skips unlocking
				// achievements and clears the flag instead.
				if(!ApplicationView.isUserSeeVideoAds)
					activity.unLockAchievemnt(ApplicationView.fruitNum);
				else
					ApplicationView.isUserSeeVideoAds=false;
			} else if (retry.contains(x, y)) {
				isFirstSliding = false;
				isSecondSliding = true;
				// A count of 1 shows nothing, and 2 tries an interstitial. The count resets to 0
				// only when the ad object exists; otherwise it keeps rising and retries at 4, 6
				// and so on.
				failedCounter++;
				// Interstitial on every second retry
				if(failedCounter%2==0){
					try{
						if(AppActivity.mInterstitialAd!=null){
						((AppActivity)ApplicationView.ctx).showInterstitial();
						failedCounter=0;	
						}
						
					}catch(Exception e){
						;
					}	
				}
				
				AppActivity activity= ((AppActivity)ApplicationView.ctx);
				activity.submitScore(ApplicationView.fruitNum*20);
				if(!ApplicationView.isUserSeeVideoAds)
					activity.unLockAchievemnt(ApplicationView.fruitNum);
				else
					ApplicationView.isUserSeeVideoAds=false;
			}
			else if(leaderbord.contains(x, y)){
				
				((AppActivity)ApplicationView.ctx).showLeaderboard();
				
			}
			else if(achievemnt.contains(x, y)){
				
				((AppActivity)ApplicationView.ctx).showAchievements();

			}
		}
	}
}
