/*
 * Runs the app under Robolectric. The splash must show its image, fill its bar to 200, start
 * AppActivity and finish. The game activity's surface callbacks must start and then stop its
 * drawing thread, and an AppThread given a CanvasHolder must post frames whose pixels can be read
 * back. Pressing back or pausing the splash must finish it without opening the game.
 */
package com.norbezo.shiva.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

/** The splash fills its bar and opens the game, whose thread draws frames. */
public class StartTest extends GameTestBase {

    /** A surface whose canvas is real, counting the frames posted to it. */
    static class CanvasHolder extends ShadowSurfaceView.FakeSurfaceHolder {
        /**
         * The bitmap is sized W by H from GameTestBase, so its pixels can be read after the thread
         * draws.
         */
        final Bitmap screen = Bitmap.createBitmap((int) W, (int) H, Bitmap.Config.ARGB_8888);
        /**
         * The field is volatile because AppThread counts frames on its own thread while the test
         * thread polls the count.
         */
        volatile int posted;

        @Override
        public Canvas lockCanvas() {
            // Each lock wraps the same bitmap, so every frame lands in screen.
            return new Canvas(screen);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            posted++;
        }
    }

    @Test
    public void splashOpensTheGameWhoseThreadDrawsTheHomeScreen() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ProgressBar bar = splash.findViewById(R.id.progressBar1);
        assertNotNull(((ImageView) splash.findViewById(R.id.splashscreen)).getDrawable());
        Intent next = activityOpenedBy(splash);
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(200, bar.getProgress());
        assertTrue(splash.isFinishing());

        AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        ApplicationView gameView = game.findViewById(R.id.gameView1);
        assertNotNull(game.findViewById(R.id.AdmobBottom));
        surface(gameView, true);
        assertTrue(gameView.thread.isAlive());
        surface(gameView, false);
        assertFalse(gameView.thread.isAlive());

        CanvasHolder holder = new CanvasHolder();
        AppThread thread = new AppThread(holder, gameView);
        // The assert shows that constructing an AppThread stores its holder in ApplicationView's
        // static mSurfaceHolder.
        assertSame(holder, ApplicationView.mSurfaceHolder);
        thread.setRunning(true);
        thread.start();
        // The loop polls every 5 ms for three posted frames and gives up after 20 seconds, so a
        // slow machine is not failed early.
        long end = System.currentTimeMillis() + 20000;
        while (holder.posted < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        // The thread is stopped and joined before the bitmap is read, so it cannot draw while
        // getPixel runs.
        thread.setRunning(false);
        thread.join();
        assertTrue(holder.posted >= 3);
        // A point 70% across and 20% down must hold the opaque colour 0xFF87CEEB once the frames
        // are drawn.
        assertEquals(0xFF87CEEB, holder.screen.getPixel((int) (W * 0.7), (int) (H * 0.2)));
    }

    private void assertNoGameOpens(Splash splash) throws Exception {
        // The sleep and the main-looper idle let any delayed start run before the check that none
        // took place.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backOnTheSplashFinishesItAndOpensNoGame() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // onKeyDown returns true, so the back key is consumed.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNoGameOpens(splash);
    }

    @Test
    public void leavingTheSplashOpensNoGame() throws Exception {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        // Pausing the splash before its delay ends must stop the game from being launched.
        controller.pause();
        assertNoGameOpens(controller.get());
    }
}
