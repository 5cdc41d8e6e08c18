/*
 * Checks what AppActivity keeps between runs and how it drives ads and music, starting from the
 * fresh activity that GameTestBase builds. The best score and the level must be read back by a new
 * activity after the statics are zeroed. Showing an interstitial or rewarded ad must replace it
 * with a newly loaded one, while a null slot stays null. The background player must loop, pause
 * with the activity, and restart on resume only outside a round.
 */
package com.norbezo.shiva.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What AppActivity keeps, its ads and its music. */
public class ActivityTest extends GameTestBase {

    /**
     * Sets the given hit count and flags a reset, then draws a frame so the view handles it. The
     * next assertion expects highestFruit to keep the larger of this count and the old best: 5,
     * then still 5 after 3.
     */
    private void newRound(int fruitsOfTheLastOne) {
        ApplicationView.fruitNum = fruitsOfTheLastOne;
        ApplicationView.resetGameLevel = true;
        frame();
    }

    @Test
    public void bestScoreAndLevelAreKeptAcrossARestart() {
        playRound();
        newRound(5);
        assertEquals(5, AppActivity.highestFruit);
        newRound(3);
        assertEquals("the best score is kept across a reset", 5, AppActivity.highestFruit);
        AppActivity.gameLevel = 7;
        // Destroying the activity must persist best 5 and level 7. The statics are zeroed next so
        // the new activity can only get them back from storage.
        controller.pause().stop().destroy();

        AppActivity.highestFruit = 0;
        AppActivity.gameLevel = 0;
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(5, AppActivity.highestFruit);
        assertEquals(7, AppActivity.gameLevel);
    }

    @Test
    public void saveStateKeepsTheHigherLevel() {
        AppActivity.gameLevel = 2;
        ApplicationView.levelno = 9;
        activity.saveState();
        assertEquals("9", activity.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));
        // This is zeroed so that getState has to restore 9 from the saved string "9".
        AppActivity.gameLevel = 0;
        activity.getState();
        assertEquals(9, AppActivity.gameLevel);
    }

    @Test
    public void adsLoadShowAndReload() {
        RelativeLayout bar = activity.findViewById(R.id.AdmobBottom);
        assertTrue(bar.getChildAt(0) instanceof AdView);
        // The banner counts as loaded when its AdView child has a background.
        assertNotNull("the banner is loaded", bar.getChildAt(0).getBackground());

        InterstitialAd interstitial = AppActivity.mInterstitialAd;
        assertNotNull(interstitial);
        activity.showInterstitial();
        assertNotNull(AppActivity.mInterstitialAd);
        // Showing uses up the ad and loads another, so the static holds a different object rather
        // than null.
        assertNotSame(interstitial, AppActivity.mInterstitialAd);

        RewardedAd rewarded = AppActivity.mRewardedAd;
        assertNotNull(rewarded);
        activity.showRewardedAds();
        assertNotNull(AppActivity.mRewardedAd);
        assertNotSame(rewarded, AppActivity.mRewardedAd);

        AppActivity.mInterstitialAd = null;
        AppActivity.mRewardedAd = null;
        activity.showInterstitial();
        activity.showRewardedAds();
        assertNull("no ad ready, none shown or loaded", AppActivity.mInterstitialAd);
        assertNull(AppActivity.mRewardedAd);
    }

    @Test
    public void musicLoopsAndPausesWithTheActivityAndResumesOnlyOnHome() {
        MediaPlayer music = ApplicationView.mPlayer;
        assertEquals(ShadowMediaPlayer.State.STARTED, state(music));
        // While isSoundOn is true, the completion listener restarts the player. The last block
        // turns sound off to show the other branch.
        shadowOf(music).invokeCompletionListener();
        assertEquals("it loops", ShadowMediaPlayer.State.STARTED, state(music));
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, state(music));
        controller.resume();
        assertEquals(ShadowMediaPlayer.State.STARTED, state(music));

        playRound();
        controller.pause().resume();
        assertEquals("no music in a round", ShadowMediaPlayer.State.PAUSED, state(music));

        ApplicationView.isSoundOn = false;
        // The player is started by hand so that completion can be fired from a playing state with
        // sound off.
        music.start();
        shadowOf(music).invokeCompletionListener();
        assertEquals("with sound off it stops at the end", ShadowMediaPlayer.State.PLAYBACK_COMPLETED, state(music));
    }
}
