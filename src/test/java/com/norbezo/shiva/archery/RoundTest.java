/*
 * Plays rounds through touches and frames on the GameTestBase activity and checks the game rules.
 * It covers the target popup, the bow draw and release, arrow flight, hits and misses on the
 * board, which board follows a hit count and the reward when the target is reached. It also covers
 * the pause panel, the rewarded-video offer when turns run out, and the level failed panel with
 * its scores, retry and home paths. Panels slide in and out over many frames and act only once the
 * slide ends, so tests draw frames between a tap and the check.
 */
package com.norbezo.shiva.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A round, from the target popup to the level failed panel. */
public class RoundTest extends GameTestBase {

    @Test
    public void playStartsARoundWithItsTargetPopup() {
        tapOn(LoadImage.play, (int) (W * 0.43), (int) (H * 0.48));
        assertTrue(ApplicationView.isPlayingMode);
        assertFalse(ApplicationView.ishomepage);
        assertEquals(ShadowMediaPlayer.State.PAUSED, state(ApplicationView.mPlayer));
        // Zeroed before the first frame, to show that drawing that frame sets the turns back to 3
        // and the target to 10.
        ApplicationView.arrowsNum = 0;
        frame();
        assertEquals(3, ApplicationView.arrowsNum);
        assertEquals(10, ApplicationView.targetScore);
        assertTrue(ApplicationView.ispopup);
        assertTrue(texts.contains("Shoot 10 Pumpkin"));
        assertTrue(texts.contains("in 3 turn."));
        // This lift lands in the bow area but must only close the popup.
        tap(200, 560);
        assertFalse(ApplicationView.ispopup);
        assertEquals("the lift that closes the popup fires no arrow", 3, ApplicationView.arrowsNum);
    }

    @Test
    public void dragStretchesTheBowAndReleaseFiresAnArrowThatFliesFrameByFrame() throws Exception {
        playRound();
        // Pressing at (150, 560) and moving 20 px left and down draws the bow fully: the bow
        // sprite count reaches 5 and the power bar is full.
        touch(MotionEvent.ACTION_DOWN, 150, 560);
        touch(MotionEvent.ACTION_MOVE, 130, 580);
        assertTrue(ApplicationView.isStress);
        assertEquals(5, Bow.handSptCount);
        Bitmap stretched = frame();
        // Last pixel column of the power bar drawn at 20% of the width; it is green only when the
        // bar is full.
        int barRight = (int) (W * 0.2f) + LoadImage.progressbar.getWidth() - 2;
        assertEquals("full power bar", 0xFF43A047, stretched.getPixel(barRight, (int) (H * 0.05f) + 2));

        // Releasing in the bow area fires the arrow. One turn is spent, the arrow moves and the
        // shot sound plays.
        touch(MotionEvent.ACTION_UP, 130, 580);
        assertFalse(ApplicationView.isStress);
        assertEquals(2, ApplicationView.arrowsNum);
        assertEquals(Arrow.STATE_MOVING, arrow().getStatus());
        assertEquals(ShadowMediaPlayer.State.STARTED, state(ApplicationView.mPlayer1));
        float x0 = arrow().getPosition().x;
        frame();
        float x1 = arrow().getPosition().x;
        frame();
        float x2 = arrow().getPosition().x;
        assertTrue(x1 > x0 && x2 > x1);
        // Two equal steps of under 100 px show a constant speed applied once per frame.
        assertEquals(x1 - x0, x2 - x1, 0.01f);
        assertTrue("one step a frame", x1 - x0 < 100);
    }

    @Test
    public void anArrowShotAtFullAlphaStillMovesOneStepAFrame() {
        Arrow fresh = new Arrow(new PointF(0, 0), LoadImage.arrowImage, LoadImage.arrowspt);
        fresh.setStatus(Arrow.STATE_MOVING);
        // With calculateAndSetSpeed(10), one update must move a fresh arrow from x 0 to x 14.
        fresh.calculateAndSetSpeed(10);
        fresh.update();
        assertEquals(14, fresh.getPosition().x, 0.001f);
    }

    @Test
    public void aReleaseOutsideTheBowAreaSpendsNoArrow() throws Exception {
        playRound();
        touch(MotionEvent.ACTION_DOWN, 150, 560);
        // The lift at (600, 600) is outside the bow area, so no arrow is shot.
        touch(MotionEvent.ACTION_UP, 600, 600);
        assertEquals(3, ApplicationView.arrowsNum);
        assertEquals(Arrow.STATE_ON_BOW, arrow().getStatus());
        assertFalse(ApplicationView.isStress);
    }

    @Test
    public void aHitScoresAFruitGivesTheTurnBackAndMovesTheBoard() throws Exception {
        playRound();
        shoot();
        Board before = board();
        // The hit adds one fruit and gives back the turn the shot spent, leaving 3. It also adds 4
        // entries to slicelist and plays the hit sound.
        hitBoard();
        assertEquals(1, ApplicationView.fruitNum);
        assertEquals(3, ApplicationView.arrowsNum);
        assertEquals(4, ApplicationView.slicelist.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, state(ApplicationView.mPlayer2));
        // The same Board object is moved rather than replaced, to somewhere within 35 to 90% of
        // the width and 5 to 65% of the height.
        assertSame(before, board());
        PointF moved = board().getPosition();
        assertTrue(moved.x >= W * 0.35f && moved.x < W * 0.90f);
        assertTrue(moved.y >= H * 0.05f && moved.y < H * 0.65f);
        frames(3);
        assertEquals("back on the bow once the hit arrow is gone", Arrow.STATE_ON_BOW, arrow().getStatus());
    }

    @Test
    public void aMissDoesNotScore() throws Exception {
        playRound();
        shoot();
        // A still arrow 20 px left of the board is drawn first, then one placed 2 px past a
        // twelfth of the target image's width from the board's x. Neither position scores, and the
        // shot's turn stays spent.
        arrow().getPosition().set(board().getPosition().x - 20, board().getPosition().y + 5);
        arrow().getSpeed().set(0, 0);
        frame();
        arrow().getPosition().set(board().getPosition().x + LoadImage.targetPot.getWidth() / 12 + 2, board().getPosition().y + 5);
        frame();
        assertEquals(0, ApplicationView.fruitNum);
        assertEquals(2, ApplicationView.arrowsNum);
    }

    @Test
    public void boardsFollowTheHitCountAndTheVillainGivesABonusTurn() throws Exception {
        playRound();
        // Each pair is the localvalue before a hit and the board index expected after it. For
        // example, 14 (hit 15) gives index 3 and 15 gives index 0.
        int[][] cases = {{8, 0}, {9, 1}, {14, 3}, {15, 0}, {24, 3}, {25, 2}, {35, 3}};
        for (int[] c : cases) {
            view.localvalue = c[0];
            hitBoard();
            assertEquals("after hit " + (c[0] + 1), c[1], board().index);
            // Three frames let the hit arrow clear before the next hit.
            frames(3);
        }
        // Index 3 after hit 15 must show enemy1, and index 3 after hit 25 must show enemy2.
        view.localvalue = 14;
        hitBoard();
        assertSame(LoadImage.enemy1, field(board(), "bitmap"));
        frames(3);
        view.localvalue = 24;
        hitBoard();
        assertSame(LoadImage.enemy2, field(board(), "bitmap"));
        frames(3);

        // A hit on that board leaves the fruit count unchanged. It gives two more turns than just
        // after the shot, the spent one back plus one more, and leaves a single slicelist entry.
        int fruits = ApplicationView.fruitNum;
        shoot();
        int turns = ApplicationView.arrowsNum;
        hitBoard();
        assertEquals("the villain is no fruit", fruits, ApplicationView.fruitNum);
        assertEquals("bonus turn and the turn given back", turns + 2, ApplicationView.arrowsNum);
        assertEquals(1, ApplicationView.slicelist.size());

        // Beyond the listed counts, the next board index must fall within 0 to 2.
        view.localvalue = 36;
        frames(3);
        hitBoard();
        assertTrue(board().index >= 0 && board().index <= 2);
    }

    @Test
    public void reachingTheTargetShowsThePopupAndOkSubmitsAndRaisesIt() throws Exception {
        playRound();
        // One hit takes 49 fruits to the target of 50.
        ApplicationView.fruitNum = 49;
        ApplicationView.targetScore = 50;
        InterstitialAd ad = AppActivity.mInterstitialAd;
        hitBoard();
        int turns = ApplicationView.arrowsNum;
        // Eighteen frames after the hit's own frame are not enough; the next frame opens the
        // popup, raises the target by 10 to 60 and adds two turns.
        frames(18);
        assertFalse(ApplicationView.ismotuDisplay);
        frame();
        assertTrue(ApplicationView.ismotuDisplay);
        assertEquals(60, ApplicationView.targetScore);
        assertEquals(turns + 2, ApplicationView.arrowsNum);
        frame();
        assertTrue(texts.contains("Yeahhh... "));
        assertTrue(texts.contains("Shooted 50 Fruits."));
        // Twenty more frames with the popup open must leave the target at 60.
        frames(20);
        assertEquals("the popup opens once a target", 60, ApplicationView.targetScore);

        // OK submits a leaderboard score of 1000 for 50 fruits, which is 20 per fruit, and unlocks
        // the 50 band achievement. It also clears slicelist and swaps in a new interstitial.
        tap(view.okButton.centerX(), view.okButton.centerY());
        assertFalse(ApplicationView.ismotuDisplay);
        assertTrue(ApplicationView.slicelist.isEmpty());
        assertEquals(Long.valueOf(1000), Games.Leaderboards.bestScores.get("leaderboard_best_score"));
        assertTrue(Games.Achievements.unlocked.contains("achievement_shiva_the_fighter"));
        assertNotSame(ad, AppActivity.mInterstitialAd);
        assertEquals(turns + 2, ApplicationView.arrowsNum);
    }

    /** Taps a bar of the pause panel once it rests, then draws the frames of its slide out. */
    private void tapPauseBar(float top) {
        // Thirty frames let the panel finish sliding in before the tap.
        frames(30);
        BackButtonPress panel = view.bp;
        // The bar's on-screen y is moved by the panel's current slideY.
        tap(W / 2, top + LoadImage.menubar.getHeight() * 0.35f - panel.slideY);
        assertTrue("acts only after the slide", ApplicationView.isBackButtonPress);
        frames(30);
    }

    @Test
    public void pauseSlidesInAndContinueResumes() {
        playRound();
        // The pause icon is tapped with its corner at 1% of the height on both axes; pausing turns
        // off isUpdate.
        tapOn(LoadImage.pause, H * 0.01f, H * 0.01f);
        assertTrue(ApplicationView.isBackButtonPress);
        assertFalse(ApplicationView.isUpdate);
        frame();
        assertTrue(texts.contains(activity.getString(R.string.contInue)));
        // The top bar, at 35% height, continues the round.
        tapPauseBar(H * 0.35f);
        assertFalse(ApplicationView.isBackButtonPress);
        assertTrue(ApplicationView.isUpdate);
        assertTrue(ApplicationView.isPlayingMode);
    }

    @Test
    public void backInGamePausesAndHomeLeavesTheRound() {
        playRound();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ApplicationView.isBackButtonPress);
        // The bar at half height goes home and flags the level for reset.
        tapPauseBar(H * 0.5f);
        assertTrue(ApplicationView.ishomepage);
        assertFalse(ApplicationView.isPlayingMode);
        assertTrue(ApplicationView.resetGameLevel);
    }

    /** Spends the last turn on a shot that leaves the screen. */
    private void runOutOfTurns() {
        // One turn is left and is spent on the standard shot, which must use it up within 25
        // frames.
        ApplicationView.arrowsNum = 1;
        shoot();
        frames(25);
        assertEquals(0, ApplicationView.arrowsNum);
    }

    @Test
    public void outOfTurnsTheVideoOfferGivesTwoTurns() throws Exception {
        RewardedAd ad = AppActivity.mRewardedAd;
        playRound();
        runOutOfTurns();
        assertTrue(ApplicationView.isVideoPlayMode);
        assertTrue(texts.contains(activity.getString(R.string.watchHere)));
        // Tapping the centre at 60% height takes the offer. The reward gives 2 turns, and a new
        // rewarded ad must be loaded.
        tap(W / 2, H * 0.6f);
        assertEquals(2, ApplicationView.arrowsNum);
        assertFalse(ApplicationView.isVideoPlayMode);
        assertTrue(ApplicationView.isUserSeeVideoAds);
        assertNotSame("a new ad is loaded after the reward", ad, AppActivity.mRewardedAd);
        frame();
        assertEquals(Arrow.STATE_ON_BOW, arrow().getStatus());
        assertFalse(ApplicationView.isLevelFailed);
    }

    @Test
    public void aRewardedAdClosedBeforeItsRewardIsStillReplaced() {
        // Its show returns without calling the reward listener, so no reward is earned, yet the
        // slot must still get a new ad.
        RewardedAd closedEarly = new RewardedAd() {
            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
            }
        };
        AppActivity.mRewardedAd = closedEarly;
        playRound();
        runOutOfTurns();
        tap(W / 2, H * 0.6f);
        assertNotSame(closedEarly, AppActivity.mRewardedAd);
    }

    @Test
    public void closingTheVideoOfferFailsTheLevel() {
        playRound();
        runOutOfTurns();
        // The close button, with its corner at 75% width and 30% height, declines the offer; the
        // next frame fails the level.
        tapOn(LoadImage.closeButton, W * 0.75f, H * 0.30f);
        frame();
        assertTrue(ApplicationView.isLevelFailed);
        assertFalse(ApplicationView.isVideoPlayMode);
    }

    @Test
    public void withNoRewardedAdTheLevelFailsAtOnce() {
        AppActivity.mRewardedAd = null;
        playRound();
        runOutOfTurns();
        assertFalse(ApplicationView.isVideoPlayMode);
        assertTrue(ApplicationView.isLevelFailed);
    }

    /** Fails the level and lets its panel slide in. */
    private LevelFailed failedPanel() {
        AppActivity.mRewardedAd = null;
        playRound();
        // With 120 fruits, the level failed panel submits 2400 (20 per fruit) and unlocks the 100
        // band achievement.
        ApplicationView.fruitNum = 120;
        runOutOfTurns();
        frames(30);
        return view.lf;
    }

    @Test
    public void levelFailedPanelShowsTheScoresAndRetryStartsAgain() {
        // A best of 130 is above this round's 120, so the two lines show different values.
        AppActivity.highestFruit = 130;
        LevelFailed panel = failedPanel();
        assertTrue(texts.contains(activity.getString(R.string.bestscore) + ": 130"));
        assertTrue(texts.contains(activity.getString(R.string.hit) + ": 120"));
        // Retry is at 42% width on the panel's row. The scores are submitted on the tap, but the
        // reset waits for the panel's slide out.
        tapOn(LoadImage.retry, W * .42f, (float) (H * 0.6 - panel.slideY));
        assertTrue("acts only after the slide", ApplicationView.isLevelFailed);
        assertEquals(Long.valueOf(2400), Games.Leaderboards.bestScores.get("leaderboard_best_score"));
        assertTrue(Games.Achievements.unlocked.contains("achievement_shiva_the_champ"));
        frames(30);
        assertFalse(ApplicationView.isLevelFailed);
        // After the slide, retry has reset the turns to 3 and the fruits to 0 and reopened the
        // target popup.
        assertEquals(3, ApplicationView.arrowsNum);
        assertEquals(0, ApplicationView.fruitNum);
        assertTrue(ApplicationView.ispopup);
        assertTrue(ApplicationView.isPlayingMode);
    }

    @Test
    public void levelFailedPanelGoesHomeAndOpensTheGamesScreens() {
        LevelFailed panel = failedPanel();
        float y = (float) (H * 0.6 - panel.slideY);
        // The panel's row holds home, leaderboard and achievements at 32%, 52% and 62% of the
        // width.
        tapOn(LoadImage.leaderbord, W * .52f, y);
        assertEquals(Games.Leaderboards.SHOW_LEADERBOARD,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        tapOn(LoadImage.achievemnt, W * .62f, y);
        assertEquals(Games.Achievements.SHOW_ACHIEVEMENTS,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // With a rewarded video seen, going home still submits the score but unlocks no
        // achievement, and it clears the flag.
        ApplicationView.isUserSeeVideoAds = true;
        tapOn(LoadImage.home, W * .32f, y);
        assertEquals(Long.valueOf(2400), Games.Leaderboards.bestScores.get("leaderboard_best_score"));
        assertTrue("no achievement once after a rewarded video", Games.Achievements.unlocked.isEmpty());
        assertFalse(ApplicationView.isUserSeeVideoAds);
        frames(30);
        assertTrue(ApplicationView.ishomepage);
        assertFalse(ApplicationView.isPlayingMode);
        assertFalse(ApplicationView.isLevelFailed);
    }
}
