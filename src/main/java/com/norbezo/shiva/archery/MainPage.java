/*
 * Draws the home screen and turns touches on it into navigation, using fixed screen fractions from
 * ApplicationView and image sizes from LoadImage for every button. homepagedraw paints the
 * background, the play, sound, help, leaderboard and achievement icons, and then the help overlay
 * when it is open. homeTouch rebuilds matching hit rectangles on every event, so its positions
 * must stay equal to those used for drawing. A press on play is kept in a flag between ACTION_DOWN
 * and ACTION_UP. The button acts on release by setting static flags in ApplicationView or calling
 * into AppActivity.
 */
package com.norbezo.shiva.archery;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class MainPage {
	/**
	 * Hit areas that homeTouch rebuilds on each event from the same fractions homepagedraw uses.
	 */
	Rect play1,helpRect,soundRect,leaderboard,achievement,vootRect,homeBgFloatRect;
	boolean isPlay1BtnPressed = false;
	Paint pp = new Paint();
	Paint wspp = new Paint();
	int dist = 0;
	int btnX,btnY,ne_x,ne_y;
	/**
	 * Static, so every instance shares them: isHomeTouch gates home-page input, and isHelpDraw
	 * switches the help overlay on for both drawing and touch handling.
	 */
	static boolean isHomeTouch = true,isHelpDraw;
	/**
	 * State kept across zoom calls: a call counter, the current scale factor, and whether the
	 * image is growing back (true) or shrinking (false).
	 */
	int zoomDelay = 1;
	float framCount = 1;
	boolean isZoom = false;
	public void homepagedraw(Canvas canvas) {
		canvas.drawBitmap(LoadImage.homebg,0,0,null);
		// For a 1280x720 display, play sits at (550, 345), because 550.4 and 345.6 are truncated
		// by the int cast.
		btnX = (int)(ApplicationView.displayW*0.43);
		btnY = (int)(ApplicationView.displayH*0.48);
		if(!isPlay1BtnPressed){
			canvas.drawBitmap(LoadImage.play,btnX,btnY,null);
		}else{
			canvas.drawBitmap(LoadImage.play1,btnX,btnY,null);
		}
		btnX = (int)(ApplicationView.displayW*0.02);
		btnY = (int)(ApplicationView.displayH*0.05);
		
		// The sound icon is drawn over the trans image at the same spot, whichever state is shown.
		canvas.drawBitmap(LoadImage.trans,btnX,btnY,null);
		if(ApplicationView.isSoundOn){
			canvas.drawBitmap(LoadImage.soundon,btnX,btnY,null);
		}else{
			canvas.drawBitmap(LoadImage.soundOff,btnX,btnY,null);
		}
		
		btnX = (int)(ApplicationView.displayW*0.02);
		btnY = (int)(ApplicationView.displayH*0.2);
		canvas.drawBitmap(LoadImage.help,btnX,btnY,null);
		btnX = (int)(ApplicationView.displayW*0.02);
		btnY = (int)(ApplicationView.displayH*0.5f);
		canvas.drawBitmap(LoadImage.leaderbord,btnX,btnY,null);
		btnX = (int)(ApplicationView.displayW*0.02);
		btnY = (int)(ApplicationView.displayH*0.65f);
		canvas.drawBitmap(LoadImage.achievemnt,btnX,btnY,null);
		// Drawn last so the dimmed overlay covers all the buttons.
		if(isHelpDraw){
			drawHelpPage(canvas);
		}
	}
	private void drawHelpPage(Canvas canvas) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(ApplicationView.displayH/15);
		paint.setAntiAlias(true);
		paint.setTypeface(AppActivity.typeface);
		paint.setColor(Color.BLACK);
		Paint p = new Paint();
		p.setColor(Color.BLACK);
		p.setAlpha(100);
		// A black layer at alpha 100 over the whole screen dims the home page under the help
		// panel.
		canvas.drawRect(new Rect(0,0,(int)ApplicationView.displayW,(int)ApplicationView.displayH), p);
		canvas.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.2f , ApplicationView.displayH*0.15f, null);
		canvas.drawText(ApplicationView.ctx.getString(R.string.Help), (int)(ApplicationView.displayW*0.5-paint.measureText(ApplicationView.ctx.getString(R.string.Help))*0.5), ApplicationView.displayH*0.3f, paint);
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(ApplicationView.displayH/30);
		paint.setAntiAlias(true);
		paint.setTypeface(AppActivity.typeface);
		paint.setColor(Color.BLACK);
		// help text lines are separated by the character '9'
		String message = ApplicationView.ctx.getString(R.string.helptext);
		String message_lines[] = message.split("9");
		// The first line is drawn at mx*1.25, which is 270 for a height of 720. Each later line
		// first adds the line height (descent minus ascent) to mx and is then drawn at mx*1.2, so
		// the gap is scaled by 1.2 as well. A literal 9 in the help text would split a line.
		float mx = ApplicationView.displayH*0.3f;
		canvas.drawText(message_lines[0], (int)(ApplicationView.displayW*0.3), (float)(mx*1.25), paint);
		for (int ij = 1; ij < message_lines.length; ij++) {
			mx += -paint.ascent() + paint.descent();
			// Only the third line (index 2) starts at 0.31 of the width instead of 0.3.
			if (ij == 2) {
				canvas.drawText(message_lines[ij], (int)(ApplicationView.displayW*0.31), (float)(mx*1.2), paint);
			} else {
				canvas.drawText(message_lines[ij], (int)(ApplicationView.displayW*0.3), (float)(mx*1.2), paint);
			}
		}
	}
	/**
	 * Draws the image scaled by framCount about its centre (x + w/2, y + h/2). framCount changes
	 * by 0.03125 on every 10th call. Starting at 1, it shrinks to 0.875, the first value at or
	 * below 0.9, then grows back to exactly 1.0, because 0.03125 is exact in binary. One full
	 * cycle is 8 steps, or 80 calls.
	 */
	void zoom(Canvas canvas,int x,int y,Bitmap image) {
		canvas.drawBitmap(image,new Rect(0, 0, image.getWidth(), image.getHeight()), 
				new Rect((image.getWidth()/2+x)-(int)(image.getWidth() * framCount)/2, 
						(image.getHeight()/2+y)-(int)(image.getHeight() * framCount)/2, 
						(int)(x+image.getWidth()/2+image.getWidth()
								*framCount)-(int)(image.getWidth() * framCount)/2, 
						(int)(y+image.getHeight()/2+image.getHeight() * framCount)-(int)(image.getHeight() * framCount)/2), AppActivity.cls);
		zoomDelay++;
		System.out.println("zooooooooooooooooooooom");
		if(!isZoom){
			if(zoomDelay%10==0){
			framCount -= 0.03125;
			}
			if(framCount <=0.9){
				isZoom = true;
			}
		}else{
			if(zoomDelay%10==0){
			framCount += 0.03125;
			}
			if(framCount >=1f){
				isZoom= false;
			}
		}
	}
	public boolean homeTouch(MotionEvent event) {
		// The rectangles are rebuilt on every event, so a change of display size is picked up at
		// once.
		btnX = (int)(ApplicationView.displayW*0.43);
		btnY = (int)(ApplicationView.displayH*0.48);
		dist = 0;
		play1 = new Rect(btnX, btnY,
				btnX+ LoadImage.play.getWidth(), btnY +
				LoadImage.play.getHeight());
		btnX = (int)(ApplicationView.displayW*0.02);
		btnY = (int)(ApplicationView.displayH*0.05f);
		// The sound hit area is sized from the soundOff image for both states.
		soundRect = new Rect(btnX, btnY,
				btnX+ LoadImage.soundOff.getWidth(), btnY +
				LoadImage.soundOff.getHeight());
		btnX = (int)(ApplicationView.displayW*0.02);
		btnY = (int)(ApplicationView.displayH*0.2f);
		helpRect = new Rect(btnX, btnY,
				btnX+ LoadImage.help.getWidth(), btnY +
				LoadImage.help.getHeight());
		btnX = (int)(ApplicationView.displayW*0.02);
		btnY = (int)(ApplicationView.displayH*0.5f);
		leaderboard = new Rect(btnX, btnY,
				btnX+ LoadImage.leaderbord.getWidth(), btnY +
				LoadImage.leaderbord.getHeight());
		btnX = (int)(ApplicationView.displayW*0.02);
		btnY = (int)(ApplicationView.displayH*0.65f);
		achievement = new Rect(btnX, btnY,
				btnX+ LoadImage.achievemnt.getWidth(), btnY +
				LoadImage.achievemnt.getHeight());
		// A press on play only shows its pressed look.
		if (isHomeTouch && !isHelpDraw && event.getAction() == MotionEvent.ACTION_DOWN) {
			ne_x = (int) event.getX();
			ne_y = (int) event.getY();
			if (play1.contains(ne_x,ne_y)) {
				isPlay1BtnPressed = true;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Any release while help is shown only closes the overlay. No button acts on that same
			// release.
			if(isHelpDraw){
				isHelpDraw = false;
				System.out.println("ifpart");
			}
			else{
				System.out.println("else part");
				if(isHomeTouch && !isHelpDraw){
					if (event.getAction() == MotionEvent.ACTION_UP) {
						ne_x = (int) event.getX();
						ne_y = (int) event.getY();
		
						// The pressed look is cleared on every release, even one outside the
						// button.
						if (isPlay1BtnPressed) {
							isPlay1BtnPressed = false;
		
						}
						// The first rectangle that contains the point wins, checked in the order
						// play, sound, help, leaderboard, achievements.
						if (play1.contains(ne_x, ne_y)) {
							// Leaving the home page for play asks for a level reset, enters
							// playing mode and pauses the music player if there is one.
							ApplicationView.ishomepage=false;
							ApplicationView.resetGameLevel= true;
							ApplicationView.isPlayingMode = true;
							System.out.println("play1");
							if (ApplicationView.mPlayer != null) {
								ApplicationView.mPlayer.pause();
							}
						}
						else if(soundRect.contains(ne_x, ne_y)){
							// Flips isSoundOn and pauses or starts the player to match. A null
							// player only changes the flag.
							if(ApplicationView.isSoundOn){
								ApplicationView.isSoundOn = false;
								if (ApplicationView.mPlayer != null) {
									ApplicationView.mPlayer.pause();
								}
							}else{
								ApplicationView.isSoundOn= true;
								if (ApplicationView.mPlayer != null) {
									ApplicationView.mPlayer.start();
								}
								
							}
						}
						else if(helpRect.contains(ne_x, ne_y)){
							isHelpDraw = true;
						}
						else if(leaderboard.contains(ne_x, ne_y)){
							((AppActivity) ApplicationView.ctx).showLeaderboard();
						}
						else if(achievement.contains(ne_x, ne_y)){
							((AppActivity) ApplicationView.ctx).showAchievements();
						}
					}
				}
			}
			
		}
		// Always returns true, so every event is reported as handled.
		return true;
	}
	public void menudraw(Canvas canvas ) {
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(2);
		wspp.setColor(ApplicationView.ctx.getResources()
				.getColor(R.color.strokeColor));
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		pp.setTypeface(AppActivity.typeface);
		wspp.setTypeface(AppActivity.typeface);
		pp.setTextSize(ApplicationView.displayH / 20);
		wspp.setTextSize(ApplicationView.displayH / 20);
		
		
		// The label is centred horizontally at 0.2 of the width plus half the homeBtn width, with
		// its baseline at 0.6 of the height plus 0.7 of the homeBtn height.
		btnX =(int)( (ApplicationView.displayW*0.20) + LoadImage.homeBtn.getWidth()/2); 
		btnY = (int)(ApplicationView.displayH * 0.6 + LoadImage.homeBtn.getHeight()*0.7);
		dist = 0;
		// The same text is drawn twice at one position: first the white stroked outline from pp,
		// then the fill from wspp on top of it.
		canvas.drawText(ApplicationView.ctx.getString(R.string.play), 
				(float) (btnX - (pp.measureText(ApplicationView.ctx.getString(R.string.play)) * 0.5)), btnY + dist, pp);
		canvas.drawText(ApplicationView.ctx.getString(R.string.play), 
				(float) (btnX - (pp.measureText(ApplicationView.ctx.getString(R.string.play)) * 0.5)), btnY + dist, wspp);
		
	}
}
