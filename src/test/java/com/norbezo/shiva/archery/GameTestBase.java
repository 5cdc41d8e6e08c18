package com.norbezo.shiva.archery;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.google.android.gms.games.Games;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Builds AppActivity in landscape as the host would, with the game's static state set back to a
 * fresh start, and sends touches and frames to its ApplicationView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
    static final float W = 1280, H = 720;
    ActivityController<AppActivity> controller;
    AppActivity activity;
    ApplicationView view;
    /** The texts that the last frame drew. */
    List<String> texts = new ArrayList<String>();

    @Before
    public void startGame() {
        resetState();
        hostKnowsTheMedia();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        view = activity.findViewById(R.id.gameView1);
    }

    /** Without media info from the host, MediaPlayer.create gives null. */
    static void hostKnowsTheMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Lets the splash's progress run until it opens the next activity, or 20 s pass. */
    static Intent activityOpenedBy(Splash splash) throws InterruptedException {
        Intent next;
        long end = System.currentTimeMillis() + 20000;
        while ((next = shadowOf(splash).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return next;
    }

    /** Fires the holder callbacks as the window system does when the surface comes or goes. */
    static void surface(ApplicationView gameView, boolean created) {
        SurfaceHolder holder = gameView.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(gameView).getFakeSurfaceHolder().getCallbacks()) {
            if (created) {
                callback.surfaceCreated(holder);
            } else {
                callback.surfaceDestroyed(holder);
            }
        }
    }

    static void resetState() {
        ApplicationView.slicelist.clear();
        ApplicationView.levelno = 15;
        ApplicationView.downX = ApplicationView.downY = 0;
        ApplicationView.targetScore = 10;
        ApplicationView.arrowsNum = 3;
        ApplicationView.fruitNum = 0;
        ApplicationView.isexitpage = ApplicationView.isBackButtonPress = ApplicationView.resetGameLevel = false;
        ApplicationView.isPlayingMode = ApplicationView.islevelCleared = ApplicationView.isLevelFailed = false;
        ApplicationView.isVideoPlayMode = ApplicationView.ismotuDisplay = ApplicationView.backmove = false;
        ApplicationView.isMenuBtnPressed = ApplicationView.isRetryBtnPressed = ApplicationView.isStress = false;
        ApplicationView.isUserSeeVideoAds = false;
        ApplicationView.isSoundOn = ApplicationView.isUpdate = ApplicationView.isTouchEnable = true;
        ApplicationView.ispopup = false;
        AppActivity.count = AppActivity.count1 = 0;
        AppActivity.gameLevel = AppActivity.life = 0;
        MainPage.isHelpDraw = false;
        Bow.handSptCount = 1;
        Games.Leaderboards.bestScores.clear();
        Games.Achievements.unlocked.clear();
    }

    void touch(int action, float x, float y) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /** Taps the middle of a bitmap drawn with its top left corner at (x, y). */
    void tapOn(Bitmap image, float x, float y) {
        tap(x + image.getWidth() / 2f, y + image.getHeight() / 2f);
    }

    /** Draws one frame as AppThread does and keeps the texts it drew. */
    Bitmap frame() {
        Bitmap screen = Bitmap.createBitmap((int) W, (int) H, Bitmap.Config.ARGB_8888);
        texts.clear();
        view.onDraw(new Canvas(screen) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        return screen;
    }

    void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /** Starts a round from the home screen and closes its target popup. */
    void playRound() {
        tapOn(LoadImage.play, (int) (W * 0.43), (int) (H * 0.48));
        frame();
        tap(W / 2, H / 2);
        frame();
    }

    Arrow arrow() throws Exception {
        return field(view, "arrow");
    }

    Board board() throws Exception {
        return field(view, "board");
    }

    /** Drags back in the bow area, down and left of the bow, and releases there: a full draw up and right. */
    void shoot() {
        touch(MotionEvent.ACTION_DOWN, 150, 560);
        touch(MotionEvent.ACTION_MOVE, 130, 580);
        touch(MotionEvent.ACTION_UP, 130, 580);
    }

    /** Puts the flying arrow inside the board, still, and draws the frame that tests the hit. */
    void hitBoard() throws Exception {
        arrow().setStatus(Arrow.STATE_MOVING);
        arrow().getSpeed().set(0, 0);
        arrow().getPosition().set(board().getPosition().x + 5, board().getPosition().y + 5);
        frame();
    }

    static ShadowMediaPlayer.State state(MediaPlayer player) {
        return shadowOf(player).getState();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
