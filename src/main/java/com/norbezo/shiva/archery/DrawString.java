/*
 * Draws the status text at the left edge: turns from arrowsNum, score from fruitNum and target
 * from targetScore, at 15, 25 and 35 percent of display height. Both paints are reconfigured on
 * every call with text size displayH/24.
 */
package com.norbezo.shiva.archery;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DrawString {

	public float blockW, blockH;
	Paint lp= new Paint();
	Paint wslp= new Paint();

	public void drawlevelandmovetext(Canvas canvas){
		blockW = ApplicationView.blockW;
		blockH = ApplicationView.blockH;

		lp.setTypeface(AppActivity.typeface);
		wslp.setTypeface(AppActivity.typeface);
		
		lp.setAntiAlias(true);
		lp.setSubpixelText(true);
		lp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		lp.setStyle(Paint.Style.STROKE);
		lp.setStrokeWidth(2);
		lp.setTextSize(ApplicationView.displayH/24);

		wslp.setTextSize(ApplicationView.displayH/24);
		wslp.setAntiAlias(true);
		wslp.setSubpixelText(true);
		wslp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		  
		    // Each line is drawn twice at one point, white stroke first and strokeColor fill
		    // second, giving outlined text. x is 2 percent of display width minus a tenth of the
		    // number's own measured width; e.g. width 1280 and a 40-pixel number give 25.6 - 4,
		    // truncated to 21.
		    canvas.drawText("Turn: " +ApplicationView.arrowsNum,
					(int) ((ApplicationView.displayW * 0.02) - (lp.measureText("" + ApplicationView.arrowsNum)*0.1)),(float) (ApplicationView.displayH * 0.15), lp);
			
			canvas.drawText("Turn: " +ApplicationView.arrowsNum,
					(int) ((ApplicationView.displayW * 0.02) - (lp.measureText("" + ApplicationView.arrowsNum)*0.1)),(float) (ApplicationView.displayH * 0.15), wslp);
		
		
		
			canvas.drawText(ApplicationView.ctx.getString(R.string.score)+": " +ApplicationView.fruitNum,
					(int) ((ApplicationView.displayW * 0.02) - (lp.measureText("" + ApplicationView.fruitNum)*0.1)),(float) (ApplicationView.displayH * 0.25), lp);
			
			canvas.drawText(ApplicationView.ctx.getString(R.string.score)+": " +ApplicationView.fruitNum,
					(int) ((ApplicationView.displayW * 0.02) - (lp.measureText("" + ApplicationView.fruitNum)*0.1)),(float) (ApplicationView.displayH * 0.25), wslp);
		
			canvas.drawText(ApplicationView.ctx.getString(R.string.target)+": " +ApplicationView.targetScore,
					(int) ((ApplicationView.displayW * 0.02) - (lp.measureText("" + ApplicationView.targetScore)*0.1)),(float) (ApplicationView.displayH * 0.35), lp);
			
			canvas.drawText(ApplicationView.ctx.getString(R.string.target)+": " +ApplicationView.targetScore,
					(int) ((ApplicationView.displayW * 0.02) - (wslp.measureText("" + ApplicationView.targetScore)*0.1)),(float) (ApplicationView.displayH * 0.35), wslp);
		  
			
			
	}
}
