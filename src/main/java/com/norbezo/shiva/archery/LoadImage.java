/*
 * Decodes the game's bitmaps from drawable resources once and scales each to a size derived from
 * the screen, storing the results in static fields that other classes read directly. loadBitmap
 * first copies block and display sizes from ApplicationView, so those must be set before it runs,
 * and every static bitmap stays null until it has run. Each image is decoded at native size and
 * then replaced by a scaled copy sized as a fraction of display width, display height or block
 * size, which keeps the layout proportional across screens.
 */
package com.norbezo.shiva.archery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/**
 * Instances hold only sizes; the images themselves are static, so one loadBitmap call on any
 * instance fills them for all readers.
 */
public class LoadImage {

    /**
     * Null until loadBitmap assigns them; the array fields are also null until loadBitmap
     * allocates them, so reading an element earlier throws NullPointerException. A second call
     * reassigns every reference, so code holding an older bitmap keeps the previous image.
     */
    public static Bitmap baseBow, arrowImage, arrowspt, bowImage,
            bowImage1,single, shivaBody, targetPot, targetPot1, targetPot2,slice[],
            enemy1, enemy2, levelcomp, levelpage, homebg, closeButton,
            watchVideo, slice1[], slice2[],slice3[], menubar, menubar1,
            achievemnt, leaderbord, progressbar, progressbar1, soundon,
            power, moreapps, home, retry, play, help,soundOff, pause, banner, billboard,
            trans, homeBtn, homeBtn1, localBoard1, play1, retry1, home1,shivaHandSpt[];
/**
 * ApplicationView's width plus one, set in loadBitmap; almost every size below is a fraction of
 * this.
 */
public float displayW;
/**
 * ApplicationView's height plus one; used for backgrounds, menu bars, progress bars and the power
 * icon.
 */
public float displayH;

/**
 * Copied from ApplicationView at the start of loadBitmap; slice images are scaled to exactly one
 * block, or to half a block.
 */
public static float blockW;
public static float blockH;
public float screenHeight;
  
    /**
     * Must run after ApplicationView has its display and block sizes, since it reads them first.
     * Any size that truncates to 0 makes Bitmap.createScaledBitmap throw IllegalArgumentException,
     * which aborts loading part way.
     */
    public void loadBitmap(Context context) {
    	blockH=ApplicationView.blockH;
    	blockW=ApplicationView.blockW;
    // Arrays are created before any element is filled; slice through slice2 hold four images each,
    // and shivaHandSpt holds six.
    slice=new Bitmap[4];
    slice1=new Bitmap[4];
    slice2=new Bitmap[4];
    slice3=new Bitmap[4];
    shivaHandSpt=new Bitmap[6];
    // One is added before scaling: a width of 1280 gives 1281, so single becomes
    // (int)(1281*0.162)=207 wide by (int)(1281*0.17)=217 tall.
    displayW = ApplicationView.displayW + 1;
    displayH = ApplicationView.displayH + 1;
    single = BitmapFactory.decodeResource(context.getResources(),R.drawable.singel);
    single = Bitmap.createScaledBitmap(single,(int) (displayW * 0.162f),(int) (displayW * 0.17f), true);
    // The six hand images arrow1 to arrow6 get exactly the same size as single.
    shivaHandSpt[0] = BitmapFactory.decodeResource(context.getResources(),R.drawable.arrow1);
    shivaHandSpt[0] = Bitmap.createScaledBitmap(shivaHandSpt[0],(int) (displayW * 0.162f),(int) (displayW * 0.17f), true);
    shivaHandSpt[1] = BitmapFactory.decodeResource(context.getResources(),R.drawable.arrow2);
    shivaHandSpt[1] = Bitmap.createScaledBitmap(shivaHandSpt[1],(int) (displayW * 0.162f),(int) (displayW * 0.17f), true);
    shivaHandSpt[2] = BitmapFactory.decodeResource(context.getResources(),R.drawable.arrow3);
    shivaHandSpt[2] = Bitmap.createScaledBitmap(shivaHandSpt[2],(int) (displayW * 0.162f),(int) (displayW * 0.17f), true);
    shivaHandSpt[3] = BitmapFactory.decodeResource(context.getResources(),R.drawable.arrow4);
    shivaHandSpt[3] = Bitmap.createScaledBitmap(shivaHandSpt[3],(int) (displayW * 0.162f),(int) (displayW * 0.17f), true);
    shivaHandSpt[4] = BitmapFactory.decodeResource(context.getResources(),R.drawable.arrow5);
    shivaHandSpt[4] = Bitmap.createScaledBitmap(shivaHandSpt[4],(int) (displayW * 0.162f),(int) (displayW * 0.17f), true);
    shivaHandSpt[5] = BitmapFactory.decodeResource(context.getResources(),R.drawable.arrow6);
    shivaHandSpt[5] = Bitmap.createScaledBitmap(shivaHandSpt[5],(int) (displayW * 0.162f),(int) (displayW * 0.17f), true);
    leaderbord = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.leaderboard);
    leaderbord = Bitmap.createScaledBitmap(leaderbord,
            (int) (displayW * 0.075), (int) (displayW * 0.075), true);

    achievemnt = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.achivement);
    achievemnt = Bitmap.createScaledBitmap(achievemnt,
            (int) (displayW * 0.075), (int) (displayW * 0.075), true);


    // trans is one icon wide and 5.7 icons tall; with displayW 1281 that is 96 by
    // (int)(1281*0.075*5.7)=547.
    trans = BitmapFactory.decodeResource(context.getResources(), R.drawable.trans);
    trans = Bitmap.createScaledBitmap(trans, (int) (displayW * 0.075),
            (int) (displayW * 0.075 * 5.7f), true);

    shivaBody = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.shivabody);
    shivaBody = Bitmap.createScaledBitmap(shivaBody,
            (int) (displayW * 0.18f), (int) (displayW * 0.24f), true);

    baseBow = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.ract);
    baseBow = Bitmap.createScaledBitmap(baseBow, (int) (displayW * 0.25f),
            (int) (displayW * 0.25f), true);

    // The width is cast before multiplying by 12, so it is exactly twelve times the height:
    // displayW 1281 gives a height of 102 and a width of 1224.
    targetPot = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.pumpkin);
    targetPot = Bitmap.createScaledBitmap(targetPot,
            (int) (displayW * 0.08f) * 12, (int) (displayW * 0.08f), true);

    targetPot1 = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.apple);
    targetPot1 = Bitmap.createScaledBitmap(targetPot1,
            (int) (displayW * 0.07f) * 12, (int) (displayW * 0.07f), true);

    targetPot2 = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.strawberry);
    // The width uses the 0.07 factor while the height uses 0.06, so this strip is not twelve times
    // as wide as tall: 1281 gives 1068 by 76.
    targetPot2 = Bitmap.createScaledBitmap(targetPot2, (int) (displayW * 0.07f) * 12,
            (int) (displayW * 0.06f), true);

    // Both enemy strips use the same twelve-to-one layout as targetPot, at 0.075 of the width.
    enemy1 = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.enemy1);
    enemy1 = Bitmap.createScaledBitmap(enemy1,
            (int) (displayW * 0.075f) * 12, (int) (displayW * 0.075f), true);

    enemy2 = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.enemy2);
    enemy2 = Bitmap.createScaledBitmap(enemy2,
            (int) (displayW * 0.075f) * 12, (int) (displayW * 0.075f), true);

    bowImage = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.bow1);
    // bowImage and bowImage1 share one size, 87 by 231 for displayW 1281.
    bowImage = Bitmap.createScaledBitmap(bowImage,
            (int) (displayW * 0.06815625f), (int) (displayW * 0.180625f), true);
    bowImage1 = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.bow2);
    bowImage1 = Bitmap.createScaledBitmap(bowImage1,
            (int) (displayW * 0.06815625f), (int) (displayW * 0.180625f), true);
    // arrowImage and arrowspt decode the same resource but scale it differently: 0.122 by 0.026 of
    // the width here, longer and thinner below.
    arrowImage = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.arrowspt);
    arrowImage = Bitmap.createScaledBitmap(arrowImage,
            (int) (displayW * 0.122f), (int) (displayW * 0.026f), true);
    arrowspt = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.arrowspt);
    arrowspt = Bitmap.createScaledBitmap(arrowspt,
            (int) (displayW * 0.15f), (int) (displayW * 0.012f), true);

    levelcomp = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.levelcomplete);
    // Mixes axes: 60% of display width by 70% of display height, so its aspect ratio follows the
    // screen's.
    levelcomp = Bitmap.createScaledBitmap(levelcomp,
            (int) (displayW * 0.6), (int) (displayH * 0.7f), true);

    levelpage = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.gamebg);
    // Backgrounds are stretched to the full display size, which is one larger than
    // ApplicationView's sizes in each direction.
    levelpage = Bitmap.createScaledBitmap(levelpage,
            (int) (displayW), (int) (displayH), true);

    homebg = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.homebg);
    homebg = Bitmap.createScaledBitmap(homebg,
            (int) (displayW), (int) (displayH), true);

    closeButton = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.crosspromo_close_btn);
    closeButton = Bitmap.createScaledBitmap(closeButton,
            (int) (displayW * 0.05), (int) (displayW * 0.05f), true);

    watchVideo = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.video);
    watchVideo = Bitmap.createScaledBitmap(watchVideo,
            (int) (displayW * 0.1f), (int) (displayW * 0.1f), true);

    // Slices are scaled to the block size from ApplicationView; fractional block sizes truncate,
    // e.g. 106.7 becomes 106.
    slice[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.a);
    slice[0] = Bitmap.createScaledBitmap(slice[0], (int) blockW, (int) blockH, true);
    slice[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.b);
    slice[1] = Bitmap.createScaledBitmap(slice[1], (int) blockW, (int) blockH, true);
    slice[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.c);
    slice[2] = Bitmap.createScaledBitmap(slice[2], (int) blockW, (int) blockH, true);
    slice[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.d);
    slice[3] = Bitmap.createScaledBitmap(slice[3], (int) blockW, (int) blockH, true);

    // Half a block per side; the division happens in float before truncation, so blockW 213.4
    // gives 106.
    slice1[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.apple0);
    slice1[0] = Bitmap.createScaledBitmap(slice1[0], (int) (blockW / 2), (int) (blockH / 2), true);
    slice1[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.apple1);
    slice1[1] = Bitmap.createScaledBitmap(slice1[1], (int) (blockW / 2), (int) (blockH / 2), true);
    slice1[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.apple2);
    slice1[2] = Bitmap.createScaledBitmap(slice1[2], (int) (blockW / 2), (int) (blockH / 2), true);
    slice1[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.apple3);
    slice1[3] = Bitmap.createScaledBitmap(slice1[3], (int) (blockW / 2), (int) (blockH / 2), true);

    slice2[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.s1);
    slice2[0] = Bitmap.createScaledBitmap(slice2[0], (int) (blockW / 2), (int) (blockH / 2), true);
    slice2[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.s2);
    slice2[1] = Bitmap.createScaledBitmap(slice2[1], (int) (blockW / 2), (int) (blockH / 2), true);
    slice2[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.s3);
    slice2[2] = Bitmap.createScaledBitmap(slice2[2], (int) (blockW / 2), (int) (blockH / 2), true);
    slice2[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.s4);
    slice2[3] = Bitmap.createScaledBitmap(slice2[3], (int) (blockW / 2), (int) (blockH / 2), true);

    // menubar and homeBtn decode the same btn resource, and menubar1 and homeBtn1 the same btn1,
    // at two sizes: 23% by 15% and 20% by 10% of the display.
    menubar = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.btn);
    menubar = Bitmap.createScaledBitmap(menubar,
            (int) (displayW * 0.23), (int) (displayH * 0.15), true);

    menubar1 = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.btn1);
    menubar1 = Bitmap.createScaledBitmap(menubar1,
            (int) (displayW * 0.23), (int) (displayH * 0.15), true);

    progressbar = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.prrogressbar);
    progressbar = Bitmap.createScaledBitmap(progressbar,
            (int) (displayW * 0.25), (int) (displayH * 0.05), true);

    progressbar1 = BitmapFactory.decodeResource(context.getResources(),
            R.drawable.prrogressbar1);
    progressbar1 = Bitmap.createScaledBitmap(progressbar1,
            (int) (displayW * 0.25), (int) (displayH * 0.05), true);

    // Sized from display height on both sides, unlike the other square icons, which use display
    // width.
    power = BitmapFactory.decodeResource(context.getResources(), R.drawable.power);
    power = Bitmap.createScaledBitmap(power, (int) (displayH * 0.05),
            (int) (displayH * 0.05), true);

    homeBtn = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn);
    homeBtn = Bitmap.createScaledBitmap(homeBtn, (int) (displayW * 0.2),
            (int) (displayH * 0.1), true);

    homeBtn1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.btn1);
    homeBtn1 = Bitmap.createScaledBitmap(homeBtn1, (int) (displayW * 0.2),
            (int) (displayH * 0.1), true);

    // Play buttons are slightly larger than the 0.075-width icons that follow.
    play = BitmapFactory.decodeResource(context.getResources(), R.drawable.play);
    play = Bitmap.createScaledBitmap(play, (int) (displayW * 0.095),
            (int) (displayW * 0.095), true);

    play1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.play1);
    play1 = Bitmap.createScaledBitmap(play1, (int) (displayW * 0.095),
            (int) (displayW * 0.095), true);

    home = BitmapFactory.decodeResource(context.getResources(), R.drawable.home);
    home = Bitmap.createScaledBitmap(home, (int) (displayW * 0.075),
            (int) (displayW * 0.075), true);

    home1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.home1);
    home1 = Bitmap.createScaledBitmap(home1, (int) (displayW * 0.075),
            (int) (displayW * 0.075), true);

    moreapps = BitmapFactory.decodeResource(context.getResources(), R.drawable.moreapps);
    moreapps = Bitmap.createScaledBitmap(moreapps, (int) (displayW * 0.075),
            (int) (displayW * 0.075), true);

    retry = BitmapFactory.decodeResource(context.getResources(), R.drawable.retry);
    retry = Bitmap.createScaledBitmap(retry, (int) (displayW * 0.075),
            (int) (displayW * 0.075), true);

    retry1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.retry1);
    retry1 = Bitmap.createScaledBitmap(retry1, (int) (displayW * 0.075),
            (int) (displayW * 0.075), true);

    help = BitmapFactory.decodeResource(context.getResources(), R.drawable.help);
    help = Bitmap.createScaledBitmap(help, (int) (displayW * 0.075),
            (int) (displayW * 0.075), true);

    soundon = BitmapFactory.decodeResource(context.getResources(), R.drawable.soundon);
    soundon = Bitmap.createScaledBitmap(soundon, (int) (displayW * 0.075),
            (int) (displayW * 0.075), true);

    soundOff = BitmapFactory.decodeResource(context.getResources(), R.drawable.soundoff);
    soundOff = Bitmap.createScaledBitmap(soundOff, (int) (displayW * 0.075),
            (int) (displayW * 0.075), true);

    pause = BitmapFactory.decodeResource(context.getResources(), R.drawable.pause);
    pause = Bitmap.createScaledBitmap(pause, (int) (displayW * 0.05),
            (int) (displayW * 0.05), true);

    banner = BitmapFactory.decodeResource(context.getResources(), R.drawable.banner);
    banner = Bitmap.createScaledBitmap(banner, (int) (displayW * 0.093f),
            (int) (displayW * 0.076), true);

    billboard = BitmapFactory.decodeResource(context.getResources(), R.drawable.billboard);
    billboard = Bitmap.createScaledBitmap(billboard, (int) (displayW * 0.1),
            (int) (displayW * 0.17), true);


    }

    /**
     * Returns a new bitmap mirrored left to right: the matrix scales x by -1, and createBitmap
     * applies it over the whole source, so width and height are unchanged.
     */
    private Bitmap getFlippedBitmap(Bitmap bmp) {
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                bmp.getHeight(), matrix, true);
    }
}
