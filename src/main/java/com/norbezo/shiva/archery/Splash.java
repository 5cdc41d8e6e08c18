/*
 * Shows a full-screen logo with a progress bar while a background thread counts progressStatus up
 * by one every 25 ms to 200, about five seconds, posting each value to the UI thread through
 * handler. When counting ends, a final posted task opens AppActivity unless isDestroy is set, then
 * hides the bar and finishes this activity. isDestroy is the only signal between the lifecycle
 * callbacks and the thread: onPause, the back key and the power key set it to stop counting and
 * skip the launch, and onResume clears it.
 */
package com.norbezo.shiva.archery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class Splash extends Activity {
    private Handler handler;
    boolean isDestroy;
    private ProgressBar progressBar;
    private int progressStatus;

    /**
     * The handler is created on the thread that constructs the activity, so its posted tasks run
     * on the main looper.
     */
    public Splash() {
        this.handler = new Handler();
        this.progressStatus = 0;
        this.isDestroy = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.splash);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        float Screen_height = displaymetrics.heightPixels;
        float Screen_width = displaymetrics.widthPixels;
        Bitmap splashscreen = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        // Stretched to the exact screen size, ignoring the logo's aspect ratio.
        Bitmap splash = Bitmap.createScaledBitmap(splashscreen, (int) Screen_width, (int) Screen_height, true);
        ImageView imageView = (ImageView) findViewById(R.id.splashscreen);
        imageView.setImageBitmap(splash);
        this.progressStatus = 0;
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        this.progressBar = progressBar;
        // The bounds of the layout's drawable are saved and reapplied so the replacement progress
        // drawable draws over the same area.
        Rect bounds = progressBar.getProgressDrawable().getBounds();
        this.progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress));
        this.progressBar.getProgressDrawable().setBounds(bounds);
        threadCalling();
    }

    public void threadCalling() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Splash.this.isDestroy && Splash.this.progressStatus < 200) {
                    Splash.this.progressStatus = sleep();
                    Splash.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the field when the task runs rather than the value at post
                            // time, so it may show a later count.
                            Splash.this.progressBar.setProgress(Splash.this.progressStatus);
                        }
                    });
                }
                Splash.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A pause before this task runs leaves isDestroy set, so the activity
                        // finishes without launching the game; a resume in between clears it and
                        // the launch goes ahead.
                        if (!Splash.this.isDestroy) {
                            Intent intent = new Intent(Splash.this, AppActivity.class);
                            Splash.this.startActivity(intent);
                        }
                        Splash.this.progressBar.setVisibility(View.INVISIBLE);
                        Splash.this.finish();
                    }
                });
            }

            // Waits one tick and advances the progress by one step.
            private int sleep() {
                try {
                    Thread.sleep(25L);
                } catch (InterruptedException e) {
                }
                int i = Splash.this.progressStatus + 1;
                Splash.this.progressStatus = i;
                return i;
            }
        }).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        System.out.println("inSpalash Back");
        // Repeats from a held key are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Setting isDestroy here stops the counting loop at once, so the final task only hides
            // the bar and finishes again.
            finish();
            this.isDestroy = true;
            System.out.println("inSpalash Back Destroy");
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_POWER) {
            // Calls onPause directly, which sets isDestroy and so ends the countdown without
            // starting the game.
            onPause();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isDestroy = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.isDestroy = true;
    }
}
