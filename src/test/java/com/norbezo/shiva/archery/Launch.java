/*
 * Runs the whole start-up path under Robolectric as a runnable demo. It builds the splash, waits
 * for the activity that the splash opens, builds AppActivity from that intent and fires the
 * surface-created callbacks. It then draws one game frame plus the ad banner into a bitmap saved
 * as target/screen.png, and tears down the surface and the activity. Nothing is asserted; the
 * printed lines and the image are the output.
 */
package com.norbezo.shiva.archery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as Android would, with Robolectric as the host: the splash, then AppActivity,
 * its surface, and one frame of the screen written to target/screen.png.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        GameTestBase.hostKnowsTheMedia();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        System.out.println("Splash shown; its progress bar fills");
        // Idles the main looper until the splash starts its next activity, for at most 20 s.
        Intent next = GameTestBase.activityOpenedBy(splash);
        System.out.println("Splash opened " + next.getComponent().getShortClassName());

        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class, next).setup();
        ApplicationView view = game.get().findViewById(R.id.gameView1);
        SurfaceHolder holder = view.getHolder();
        GameTestBase.surface(view, true);
        System.out.println("Surface created; AppThread running");

        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        // The draw holds the holder's monitor, the same lock AppThread takes around onDraw, so
        // this frame cannot overlap one drawn by the thread.
        synchronized (holder) {
            view.onDraw(canvas);
        }
        View banner = game.get().findViewById(R.id.AdmobBottom);
        // The banner is a separate view, so the canvas is shifted to the banner's place in the
        // layout before drawing it onto the same bitmap.
        canvas.translate(banner.getLeft(), banner.getTop());
        banner.draw(canvas);
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drew the home screen (" + screen.getWidth() + "x" + screen.getHeight()
                + ") into target/screen.png");

        GameTestBase.surface(view, false);
        game.pause().stop().destroy();
    }
}
