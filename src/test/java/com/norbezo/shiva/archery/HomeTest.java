/*
 * Drives the home screen with touches, frames and key presses on the activity from GameTestBase.
 * Buttons are found by expected pixel colours at fixed fractions of the 1280 by 720 screen. They
 * must act on the lift and not on the press. The class also covers the sound toggle, the help
 * overlay, the quit dialog with its exit path, the leaderboard and achievement intents and their
 * signed-in condition, which achievement a score unlocks, and the volume keys.
 */
package com.norbezo.shiva.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.games.Games;

import java.security.Permission;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The home screen, its buttons, the quit dialog and the keys. */
public class HomeTest extends GameTestBase {

    /**
     * Samples the centre of an image whose top-left corner is at (W*fx, H*fy). For example, fx
     * 0.43 gives a corner at x 550, to which half the image width is added.
     */
    private static int pixelAt(Bitmap screen, Bitmap image, float fx, float fy) {
        return screen.getPixel((int) (W * fx) + image.getWidth() / 2, (int) (H * fy) + image.getHeight() / 2);
    }

    /**
     * Every key must be reported as handled, so a false return from onKeyDown fails the test right
     * at the call.
     */
    private void key(int code) {
        assertTrue(activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code)));
    }

    @Test
    public void homeScreenDrawsItsButtonsAndOnlyALiftOnOneActs() {
        Bitmap screen = frame();
        // This point is bare background; the tap below uses it as a spot with no button.
        assertEquals(0xFF87CEEB, screen.getPixel((int) (W * 0.8), (int) (H * 0.2)));
        assertEquals(0xFF2E7D32, pixelAt(screen, LoadImage.play, 0.43f, 0.48f));
        assertEquals(0xFF1565C0, pixelAt(screen, LoadImage.soundon, 0.02f, 0.05f));
        assertEquals(0xFF6A1B9A, pixelAt(screen, LoadImage.help, 0.02f, 0.2f));
        // These two icons are sampled 4 px in from their left edge, at their vertical centre.
        assertEquals(0xFFFFC107, screen.getPixel((int) (W * 0.02) + 4, (int) (H * 0.5) + LoadImage.leaderbord.getHeight() / 2));
        assertEquals(0xFF00897B, screen.getPixel((int) (W * 0.02) + 4, (int) (H * 0.65) + LoadImage.achievemnt.getHeight() / 2));

        // Centre of the play button, worked out the same way as in pixelAt so that the press and
        // the lift land on it.
        float playX = (int) (W * 0.43) + LoadImage.play.getWidth() / 2f, playY = (int) (H * 0.48) + LoadImage.play.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, playX, playY);
        assertTrue("a press alone does nothing", ApplicationView.ishomepage);
        // A full tap on bare background between the press and the lift changes nothing. The later
        // lift on play still starts the round, so the lift's position decides.
        tap(W * 0.8f, H * 0.2f);
        assertTrue("a lift on no button does nothing", ApplicationView.ishomepage);
        assertTrue(ApplicationView.isSoundOn);
        assertFalse(MainPage.isHelpDraw);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        touch(MotionEvent.ACTION_UP, playX, playY);
        assertFalse(ApplicationView.ishomepage);
        assertTrue(ApplicationView.isPlayingMode);
    }

    @Test
    public void soundButtonFlipsTheMusicAndItsIcon() {
        assertEquals(ShadowMediaPlayer.State.STARTED, state(ApplicationView.mPlayer));
        // The tap centre comes from soundOff's size. The first tap pauses the player and the
        // second restarts it.
        tapOn(LoadImage.soundOff, (int) (W * 0.02), (int) (H * 0.05));
        assertFalse(ApplicationView.isSoundOn);
        assertEquals(ShadowMediaPlayer.State.PAUSED, state(ApplicationView.mPlayer));
        // On the next frame the off icon is drawn at that spot.
        assertEquals(0xFF616161, pixelAt(frame(), LoadImage.soundOff, 0.02f, 0.05f));
        tapOn(LoadImage.soundOff, (int) (W * 0.02), (int) (H * 0.05));
        assertTrue(ApplicationView.isSoundOn);
        assertEquals(ShadowMediaPlayer.State.STARTED, state(ApplicationView.mPlayer));
    }

    @Test
    public void helpShowsItsLinesAndTheNextLiftOrBackClosesIt() {
        tapOn(LoadImage.help, (int) (W * 0.02), (int) (H * 0.2));
        assertTrue(MainPage.isHelpDraw);
        frame();
        // The help string is split on the digit 9, and every piece must appear among the texts the
        // frame drew.
        String[] lines = activity.getString(R.string.helptext).split("9");
        assertTrue(lines.length > 1);
        assertTrue(texts.containsAll(Arrays.asList(lines)));
        assertTrue(texts.contains(activity.getString(R.string.Help)));

        // This lift lands on the play button, so it checks that closing help does not also start a
        // round.
        tapOn(LoadImage.play, (int) (W * 0.43), (int) (H * 0.48));
        assertFalse(MainPage.isHelpDraw);
        assertTrue("the lift that closes help presses nothing under it", ApplicationView.ishomepage);

        tapOn(LoadImage.help, (int) (W * 0.02), (int) (H * 0.2));
        key(KeyEvent.KEYCODE_BACK);
        assertFalse(MainPage.isHelpDraw);
        assertFalse("Back that closes help opens no quit dialog", ApplicationView.isexitpage);
    }

    /**
     * Y of a bar in a dialog whose top is at the given height, 35% of the way down the menubar
     * image.
     */
    private float quitBar(float top) {
        return top + LoadImage.menubar.getHeight() * 0.35f;
    }

    @Test
    public void backOnHomeAsksToQuitAndCancelReturns() {
        InterstitialAd ad = AppActivity.mInterstitialAd;
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(ApplicationView.isexitpage);
        frame();
        assertTrue(texts.contains(activity.getString(R.string.wanttoquite)));
        // The lower bar, with its top at half height, cancels the dialog.
        tap(W / 2, quitBar(H * 0.5f));
        assertFalse(ApplicationView.isexitpage);
        assertTrue(ApplicationView.ishomepage);
        // Cancelling also swaps in a new interstitial.
        assertNotSame(ad, AppActivity.mInterstitialAd);
        key(KeyEvent.KEYCODE_BACK);
        assertTrue("the next Back asks again", ApplicationView.isexitpage);
    }

    @Test
    public void okOnTheQuitDialogSavesAndExits() {
        AppActivity.highestFruit = 12;
        key(KeyEvent.KEYCODE_BACK);
        // A one-element array lets the anonymous SecurityManager record the exit code.
        int[] status = {-1};
        SecurityManager old = System.getSecurityManager();
        // checkExit records the status and throws, so System.exit does not end the JVM. The empty
        // checkPermission lets the finally block put the old manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            // The upper bar, with its top at 35% height, confirms the quit.
            tap(W / 2, quitBar(H * 0.35f));
        } finally {
            System.setSecurityManager(old);
        }
        // Exit code 0 was asked for. The preferences hold best 12 and level 15, which is the
        // levelno that resetState sets.
        assertEquals(0, status[0]);
        assertTrue(activity.isFinishing());
        assertEquals("12", activity.getPreferences(Context.MODE_PRIVATE).getString("highest", null));
        assertEquals("15", activity.getPreferences(Context.MODE_PRIVATE).getString("currentLevel", null));
    }

    @Test
    public void leaderboardAndAchievementsOpenOnceSignedIn() {
        // The leaderboard and achievement icons sit in the left column at 50% and 65% of the
        // height.
        tapOn(LoadImage.leaderbord, (int) (W * 0.02), (int) (H * 0.5f));
        ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Games.Leaderboards.SHOW_LEADERBOARD, board.intent.getAction());
        assertEquals("leaderboard_best_score", board.intent.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));
        // The leaderboard is opened with request code 0 and achievements with request code 1.
        assertEquals(0, board.requestCode);
        tapOn(LoadImage.achievemnt, (int) (W * 0.02), (int) (H * 0.65f));
        ShadowActivity.IntentForResult achievements = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Games.Achievements.SHOW_ACHIEVEMENTS, achievements.intent.getAction());
        assertEquals(1, achievements.requestCode);

        // After pause and stop, showing the leaderboard, submitting a score and unlocking must
        // start nothing and record nothing.
        controller.pause().stop();
        activity.showLeaderboard();
        activity.submitScore(100);
        activity.unLockAchievemnt(300);
        assertNull("signed out, nothing opens", shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(Games.Leaderboards.bestScores.isEmpty());
        assertTrue(Games.Achievements.unlocked.isEmpty());
    }

    @Test
    public void achievementBandsUnlockOnlyTheHighestReached() {
        // Each pair is a score and the one achievement it must unlock, or null for none. Because
        // the set is cleared before each score, the size check proves that one call unlocks just
        // one id; for example, 300 gives only the top id and not the lower ones too.
        Object[][] bands = {{49, null}, {50, "achievement_shiva_the_fighter"}, {100, "achievement_shiva_the_champ"},
                {150, "achievement_shiva_the_prince"}, {299, "achievement_shiva_the_leader"},
                {300, "achievement_shiva_the_king_of_kings"}};
        for (Object[] band : bands) {
            Games.Achievements.unlocked.clear();
            activity.unLockAchievemnt((Integer) band[0]);
            assertEquals("score " + band[0], band[1] == null ? 0 : 1, Games.Achievements.unlocked.size());
            if (band[1] != null) {
                assertTrue(Games.Achievements.unlocked.contains(band[1]));
            }
        }
    }

    @Test
    public void volumeKeysChangeTheMusicVolume() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Starting at 5, one up must give 6 and two downs must give 4, a step of one per key.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
