/*
 * Runs an archery game on a SurfaceView: the player drags to draw the bow, releases to fire an
 * arrow, and scores by hitting a target that jumps to a random spot after each hit. onDraw sends
 * each frame to the home page, the gameplay frame or the exit page; gamePlay calls render, which
 * draws the scene and runs update for arrow motion and hit detection, then layers popups on top.
 * onTouchEvent first passes taps to the page handlers and popup buttons, then handles aiming and
 * release. The drawing path and the touch path share state through static flags and fields such as
 * downX/downY, testRect and okButton. surfaceCreated starts a new AppThread and surfaceDestroyed
 * stops it and waits for it to end.
 */
package com.norbezo.shiva.archery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class ApplicationView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Break pieces spawned on each hit. Every render pass draws them, update adds four pieces for
     * a fruit and one for the villain, and the milestone OK button clears the list.
     */
    public static ArrayList<FruitBreakkAnimation> slicelist = new ArrayList<FruitBreakkAnimation>();
    static Context ctx;
    static int moves;
    static int levelno = 15;
    /**
     * Coordinates of the most recent ACTION_DOWN. The touch handler writes them and gamePlay reads
     * them while drawing, so the video popup's close button reacts to the last tap, not to a live
     * event.
     */
    static int downX = 0;
    static int downY = 0;
    static int distance = 0;
    static int upX = 0;
    static int upY = 0;
    static int jumpCounter = 0;
    static int dY = 0;
    static int totalCointCollected;
    /**
     * Fruit count that triggers the next milestone popup. It starts at 10, grows by 10 at each
     * milestone and is set back to 10 in resetGameLevel.
     */
    static int targetScore = 10;
    public static MediaPlayer mPlayer;
    public static MediaPlayer mPlayer1;
    public static MediaPlayer mPlayer2;
    public static float displayW, displayH, blockW, blockH, imageWidth,
            imageHeight;
    public static SurfaceHolder mSurfaceHolder;
    public static int floatUnit_X, floatUnit_Y;
    /**
     * While true, the pause button is ignored in onTouchEvent. It is set while the level-failed
     * overlay is shown.
     */
    static boolean backmove = false;
    static boolean isResetButton = false;
    static boolean goToNextLevel = false;
    static boolean isexitpage = false;
    static boolean isBackButtonPress = false;
    static boolean isReset = false;
    static boolean ishomepage = false;
    static boolean resetGameLevel = false;
    static boolean isPlayingMode = false;
    static boolean islevelCleared = false;
    static boolean isLevelFailed = false;
    static boolean isNextBtnPressed = false;
    /**
     * Read both when a sound is about to start and in the music completion listener, so turning it
     * off stops the background loop after its current pass.
     */
    static boolean isSoundOn = true;
    /**
     * Set when the arrows run out and a rewarded ad is loaded. While it is true, render skips
     * update and gamePlay draws the watch-video offer.
     */
    static boolean isVideoPlayMode = false;
    /**
     * Milestone popup flag. While it is set, render freezes update and aiming touches are ignored
     * until OK is tapped.
     */
    static boolean ismotuDisplay = false;
    static boolean isMenuBtnPressed = false;
    static boolean isRetryBtnPressed = false;
    static boolean isUpdate = true;
    static boolean isNextPageAnimation = false;
    static boolean isUserSeeVideoAds = false;//used to identify if user selected video ads option.
    public static float x_cor = 0, y_cor = 0;
    AppThread thread = new AppThread();
    LoadImage loadImage = new LoadImage();
    MainPage hp = new MainPage();// objects of all required classes
    QuitePage epo = new QuitePage();
    DrawString dt = new DrawString();
    /**
     * Frame counter that render increments on every pass. A hit that reaches targetScore sets it
     * to 1, so the milestone check in gamePlay fires 19 frames later, when it reaches 20.
     */
    int count = 0;
    Random random = new Random();
    int angleStart = 110;
    int angleRandom = 50;
    int speed = 80;

    private Background background;
    private Board board;
    private Bow bow;
    private Arrow arrow;
    // publics
    public static int arrowsNum = 3;
    /**
     * Fruits hit this round. Villain hits (board index 3) are not counted.
     */
    public static int fruitNum = 0;
    public static boolean isActive = false;
    public static boolean isArrowEnd = false;

    // privates
    private boolean boardShooted = false;
    /**
     * Together with canvasX and canvasY, this is the transform that render applies and
     * onTouchEvent undoes. At the values set here (1, 0, 0), touches map one-to-one onto the
     * scene.
     */
    private float canvasScale = 1;
    private float canvasX = 0;
    private float canvasY = 0;
    /**
     * Start-of-round target popup. resetGameLevel sets it, and any ACTION_UP clears it while touch
     * is enabled.
     */
    static boolean ispopup = false;
    private boolean isGameOver = false;
    private boolean isPathDotBig = false;
    private int score = 0;
    Rect boardRect;
    /**
     * Hit area of the watch-video button. gamePlay sets it while drawing the video popup, and the
     * touch handler reads it, so it stays null until that popup has been drawn once.
     */
    Rect testRect;
    Rect pause, gamePlayFlotRect;
    /**
     * OK button area of the milestone popup. It is rebuilt on every frame the popup is drawn and
     * read by onTouchEvent.
     */
    Rect okButton;
    float up_x, up_y, down_x, down_y;
    /**
     * The canvas of the current frame, kept from render. The pause popup is drawn on it later in
     * the same gamePlay call.
     */
    Canvas playCanvas;
    Paint p1 = new Paint();
    Paint p2 = new Paint();
    Paint paint;
    /**
     * Frames since the current hit. update uses it to push the arrow off screen on a multiple of
     * 3.
     */
    int counter = 0;

    private ScorePlusText scorePlusText;
    int spriteCount = 0;
    int spriteFramecount = 0;
    int totalSpriteFrame = 6;

    Paint p = new Paint();// for video and motu menu
    int countVedio = 0;
    static int bannerId = 0;
    public static boolean isTouchEnable = true;
    private boolean isUpDown = false;


    public static boolean isStress = false;

    int temp = 0;

    LevelFailed lf;
    BackButtonPress bp;

    /**
     * Every hit counts here, villain hits included. The count picks which target spawns next and
     * goes back to 0 in resetGameLevel.
     */
    int localvalue = 0;

    public ApplicationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ctx = context;
        getHolder().addCallback(this);
        setFocusable(true);
        DisplayMetrics dis = context.getResources().getDisplayMetrics();
        displayW = dis.widthPixels;
        displayH = dis.heightPixels;
        // Display-relative sizes: floatUnit_X is 75% of the width and floatUnit_Y is 2% of the
        // height. blockW and blockH both come from the height to give a square cell; a 1080 px
        // tall display gives 1080 / 11 ≈ 98.2 px.
        floatUnit_X = (int) (displayW * 0.75);
        floatUnit_Y = (int) (displayH * 0.02f);
        ishomepage = true;
        blockW = displayH / 11;
        blockH = displayH / 11;

        paint = new Paint();
        paint.setColor(Color.parseColor("#CD5C5C"));

        loadImage.loadBitmap(context);
        init(ctx);

        lf = new LevelFailed();
        bp = new BackButtonPress();

        ApplicationView.mPlayer = MediaPlayer.create(ApplicationView.ctx, R.raw.shiva);
        mPlayer1 = MediaPlayer.create(ApplicationView.ctx, R.raw.arrowsound);
        mPlayer2 = MediaPlayer.create(ApplicationView.ctx, R.raw.pump);
        // The completion listener restarts the track on each completion, which loops the
        // background music for as long as isSoundOn stays true.
        if (ApplicationView.mPlayer != null && isSoundOn)
            ApplicationView.mPlayer.start();
        ApplicationView.mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (isSoundOn) {
                    ApplicationView.mPlayer.start();
                }
            }
        });

    }

    private void init(Context context) {
        ctx = context;
        getHolder().addCallback(this);
        // Places the bow and the arrow at the same point, 18% across and 70% down. The arrow then
        // takes its placement from the bow and starts in status 0. The first target uses board
        // index 0 at 60% across and 40% down.
        background = new Background(new PointF(0, 0), LoadImage.levelpage);
        bow = new Bow(new PointF(displayW * 0.18f, displayH * 0.70f), LoadImage.bowImage);
        arrow = new Arrow(new PointF(displayW * 0.18f, displayH * 0.70f), LoadImage.arrowImage, LoadImage.arrowspt);
        arrow.bow = bow;
        arrow.positionAccordingBow();
        arrow.setStatus(0);
        isPathDotBig = false;
        board = new Board(new PointF(displayW * 0.60f, displayH * 0.40f), LoadImage.targetPot, 0);
    }

    /**
     * renders stuff on stage
     */

    protected void render(Canvas canvas) {

        // The counter is raised even while popups freeze update, so the milestone delay keeps
        // running while the game is paused.
        count++;
        if (canvas != null) {

            // Scale and then translate, followed by a clip to the display size, so nothing drawn
            // later spills outside the play area.
            canvas.scale(canvasScale, canvasScale);
            canvas.translate(canvasX, canvasY);
            canvas.clipRect(new Rect(0, 0, (int) displayW, (int) displayH));
            background.draw(canvas);

            playCanvas = canvas;
            board.draw(canvas);
            // status 2: arrow is flying
            if (arrow.getStatus() == 2) {
                bow.draw(canvas, LoadImage.bowImage1);
            } else {
                bow.draw(canvas, LoadImage.bowImage);
            }
            arrow.draw(canvas);
            // Any of these three popups freezes the game: the arrow does not move, no hit is
            // tested and the break pieces are not drawn.
            if (!isBackButtonPress && !isVideoPlayMode && !ismotuDisplay) {
                update(canvas);
                for (int i = 0; i < slicelist.size(); i++) {
                    slicelist.get(i).paintBox1(playCanvas);
                }
            }

        }

    }

    /**
     * Called once per frame from render. It advances the arrow unless a hit is being handled, then
     * tests the arrow's point against the target's hit area. On a hit, it spawns break pieces,
     * refunds the arrow and picks and relocates the next target. Last, it checks whether the arrow
     * has left the screen: it reloads the arrow if any remain, or else opens the video offer or
     * the failed state.
     */
    public void update(Canvas canvas) {
        if (!isGameOver) {
            if (!boardShooted) {
                arrow.update();
            }
            // Arrow collision detection
            PointF arrowPosition = arrow.getPosition();
            PointF bPos = board.getPosition();
            float arrowAngle = arrow.getPreAngle();
            // The hit area is one twelfth of the target bitmap's width and its full height,
            // anchored at the board position. A 1200×150 bitmap gives a 100×150 box. The branches
            // choose which bitmap to measure by board.index, and index 3 always measures enemy1.
            Rect r = new Rect((int) bPos.x, (int) bPos.y, (int) (bPos.x + LoadImage.targetPot.getWidth() / 12), (int) (bPos.y + LoadImage.targetPot.getHeight()));
            if (board.index == 0) {
                r = new Rect((int) bPos.x, (int) bPos.y, (int) (bPos.x + LoadImage.targetPot.getWidth() / 12), (int) (bPos.y + LoadImage.targetPot.getHeight()));
            } else if (board.index == 1) {
                r = new Rect((int) bPos.x, (int) bPos.y, (int) (bPos.x + LoadImage.targetPot1.getWidth() / 12), (int) (bPos.y + LoadImage.targetPot1.getHeight()));
            } else if (board.index == 2) {
                r = new Rect((int) bPos.x, (int) bPos.y, (int) (bPos.x + LoadImage.targetPot2.getWidth() / 12), (int) (bPos.y + LoadImage.targetPot2.getHeight()));
            } else if (board.index == 3) {
                r = new Rect((int) bPos.x, (int) bPos.y, (int) (bPos.x + LoadImage.enemy1.getWidth() / 12), (int) (bPos.y + LoadImage.enemy1.getHeight()));
            }
            // Only the arrow's position point is tested, so a hit registers only when that point
            // enters the box.
            if (!boardShooted && r.contains((int) arrowPosition.x, (int) arrowPosition.y)) {
                arrow.setAngle(arrowAngle);
                boardShooted = true;
                // Villain boards (index 3) give no fruit, but they still count toward localvalue,
                // which drives the next target choice.
                if (board.index != 3) {
                    fruitNum++;
                }
                localvalue++;
                System.out.println("board Indexxxxx" + board.index);
                if (board.index == 0) {
                    FruitBreakkAnimation animation = new FruitBreakkAnimation((int) arrowPosition.x, (int) arrowPosition.y, LoadImage.slice[0], 0);
                    slicelist.add(animation);
                    FruitBreakkAnimation animation1 = new FruitBreakkAnimation((int) arrowPosition.x, (int) arrowPosition.y, LoadImage.slice[1], 0);
                    slicelist.add(animation1);
                    FruitBreakkAnimation animation2 = new FruitBreakkAnimation((int) arrowPosition.x, (int) arrowPosition.y, LoadImage.slice[2], 0);
                    slicelist.add(animation2);
                    FruitBreakkAnimation animation3 = new FruitBreakkAnimation((int) arrowPosition.x, (int) arrowPosition.y, LoadImage.slice[3], 0);
                    slicelist.add(animation3);
                } else if (board.index == 1) {
                    FruitBreakkAnimation animation = new FruitBreakkAnimation((int) arrowPosition.x, (int) arrowPosition.y, LoadImage.slice1[0], 1);
                    slicelist.add(animation);
                    FruitBreakkAnimation animation1 = new FruitBreakkAnimation((int) arrowPosition.x, (int) arrowPosition.y, LoadImage.slice1[1], 1);
                    slicelist.add(animation1);
                    FruitBreakkAnimation animation2 = new FruitBreakkAnimation((int) arrowPosition.x, (int) arrowPosition.y, LoadImage.slice1[2], 1);
                    slicelist.add(animation2);
                    FruitBreakkAnimation animation3 = new FruitBreakkAnimation((int) arrowPosition.x, (int) arrowPosition.y, LoadImage.slice1[3], 1);
                    slicelist.add(animation3);
                } else if (board.index == 2) {
                    FruitBreakkAnimation animation = new FruitBreakkAnimation((int) arrowPosition.x, (int) arrowPosition.y, LoadImage.slice2[0], 2);
                    slicelist.add(animation);
                    FruitBreakkAnimation animation1 = new FruitBreakkAnimation((int) arrowPosition.x, (int) arrowPosition.y, LoadImage.slice2[1], 2);
                    slicelist.add(animation1);
                    FruitBreakkAnimation animation2 = new FruitBreakkAnimation((int) arrowPosition.x, (int) arrowPosition.y, LoadImage.slice2[2], 2);
                    slicelist.add(animation2);
                    FruitBreakkAnimation animation3 = new FruitBreakkAnimation((int) arrowPosition.x, (int) arrowPosition.y, LoadImage.slice2[3], 2);
                    slicelist.add(animation3);
                } else {
                    FruitBreakkAnimation animation = new FruitBreakkAnimation((int) arrowPosition.x, (int) arrowPosition.y, LoadImage.arrowImage, 3);
                    slicelist.add(animation);
                    arrowsNum++;
                }
                // The next target depends on localvalue. Below 10 none of these branches runs and
                // the current board is kept. From 10 to 19, remainders 0 to 4 give index 1, 5
                // gives the enemy1 villain, and 6 to 9 give index 0. From 20 to 29 the pattern is
                // the same, with enemy2 and index 2. From 30 on, a remainder of 6 gives enemy1 and
                // anything else a random index 0 to 2. For example, localvalue 25 makes a villain
                // from enemy2.
                if (localvalue >= 10 && localvalue < 20) {
                    if (localvalue % 10 < 5) {
                        board = new Board(new PointF(displayW * 0.60f, displayH * 0.40f), LoadImage.targetPot1, 1);
                    }
                    if (localvalue % 10 == 5) {
                        board = new Board(new PointF(displayW * 0.60f, displayH * 0.40f), LoadImage.enemy1, 3);
                    }
                    if (localvalue % 10 > 5) {
                        board = new Board(new PointF(displayW * 0.60f, displayH * 0.40f), LoadImage.targetPot, 0);
                    }
                } else if (localvalue >= 20 && localvalue < 30) {
                    if (localvalue % 10 < 5) {
                        board = new Board(new PointF(displayW * 0.60f, displayH * 0.40f), LoadImage.targetPot1, 1);
                    }
                    if (localvalue % 10 == 5) {
                        board = new Board(new PointF(displayW * 0.60f, displayH * 0.40f), LoadImage.enemy2, 3);
                    }
                    if (localvalue % 10 > 5) {
                        board = new Board(new PointF(displayW * 0.60f, displayH * 0.40f), LoadImage.targetPot2, 2);
                    }
                } else if (localvalue >= 30) {
                    if (localvalue % 10 == 6) {
                        board = new Board(new PointF(displayW * 0.60f, displayH * 0.40f), LoadImage.enemy1, 3);
                    } else {
                        int random = this.random.nextInt(3);
                        if (random == 0) {
                            board = new Board(new PointF(displayW * 0.60f, displayH * 0.40f), LoadImage.targetPot, 0);
                        }
                        if (random == 1) {
                            board = new Board(new PointF(displayW * 0.60f, displayH * 0.40f), LoadImage.targetPot1, 1);
                        }
                        if (random == 2) {
                            board = new Board(new PointF(displayW * 0.60f, displayH * 0.40f), LoadImage.targetPot2, 2);
                        }
                    }
                }
                PointF bPos1 = board.getPosition();
                // Random coordinates are written into the point returned by getPosition. x falls
                // in [35%, 90%) of the width and y in [5%, 65%) of the height. On a 1920 px wide
                // display, x runs from 672 to 1727.
                bPos1.x = (displayW * 0.35f) + this.random.nextInt((int) (displayW * 0.55f));
                bPos1.y = (displayH * 0.05f) + this.random.nextInt((int) (displayH * 0.60f));

                // Resetting the frame counter here starts the 19-frame delay before gamePlay opens
                // the milestone popup.
                if (fruitNum == targetScore) {
                    count = 1;
                }
                // Refunding the arrow means a fruit hit costs nothing, so arrows only run out on
                // misses.
                arrowsNum++;
                if (isSoundOn && mPlayer2 != null) {
                    mPlayer2.start();
                }
            }
            if (boardShooted) {
                counter++;
                // The x value is written into the local arrowPosition, which is also the point the
                // off-screen test below reads, so that test succeeds within at most 3 frames of a
                // hit.
                if (counter % 3 == 0) {
                    arrowPosition.x = displayW + 10;
                }
            }

            // Has arrow gone off the screen?
            if (arrowPosition.x > displayW || arrowPosition.y > displayH || arrowPosition.y < 0) {
                // While arrows remain, the off-screen arrow is put back on the bow in status 1.
                // With none left, it stays off screen in status 2, and the test repeats on each
                // frame.
                if (arrowsNum > 0) {
                    arrow.setStatus(1);
                    arrow.positionAccordingBow();
                }

                // The branch flags guard the other case, so the video offer or the failed state is
                // only entered once per run-out.
                if (boardShooted && arrow.getStatus() == 1) {
                    boardShooted = false;
                } else if (arrowsNum == 0 && !isVideoPlayMode && !isLevelFailed) { //To confirm user want to see video ads to add two moves.

                    if (AppActivity.mRewardedAd != null) {   //if video ads is enable then it will show otherwise level failed.
                        isVideoPlayMode = true;
                    } else {
                        isLevelFailed = true;
                    }

                }
            }
        }
    }

    private void gameOver() {
        isLevelFailed = true;
        thread.setRunning(false);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new AppThread is made each time the surface is created, because a Java Thread cannot
        // be started again after it has run.
        thread = new AppThread(getHolder(), this);
        thread.setRunning(true);
        thread.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (ishomepage) {
                hp.homepagedraw(canvas);
            } else if (ApplicationView.isPlayingMode) {

                // The reset request is handled once, just before the frame's gameplay drawing, so
                // that frame already uses the fresh round state.
                if (resetGameLevel) {
                    resetGameLevel = false;
                    resetGameLevel();
                }
                gamePlay(canvas);
            }
            // The exit page is drawn after either branch, so it appears on top of the home page or
            // the game.
            if (ApplicationView.isexitpage) {
                this.epo.drawexitbutton(canvas);
            }

        } catch (Exception e) {

        }
    }


    /**
     * Drawing order sets the stacking: the scene, the target popup, the pause button, the video
     * offer, the milestone popup, the level text, the failed overlay and last the pause popup. The
     * milestone check sits between them, so a milestone reached on this frame shows its popup from
     * the next frame on.
     */
    public void gamePlay(Canvas canvas) {
        render(canvas);
        if (ispopup) {
            drawpopup(canvas);
        }

        canvas.drawBitmap(LoadImage.pause, displayH * 0.01f, displayH * 0.01f, AppActivity.cls);  //pause button

        if (isVideoPlayMode) {//start for video popup
            countVedio++;
            p.setColor(Color.BLACK);
            p.setAlpha(150);
            canvas.drawRect(new Rect(0, 0, (int) ApplicationView.displayW,
                    (int) ApplicationView.displayH), p);
            canvas.drawBitmap(LoadImage.levelcomp, displayW * 0.2F, displayH * 0.15F, null); //video popup
            p2.setColor(Color.WHITE);
            p2.setTextSize(displayW * 0.024f);
            canvas.drawText(ctx.getString(R.string.watchHere), (int) (displayW * 0.5 - p2.measureText(ctx.getString(R.string.watchHere)) * 0.5),
                    (float) (displayH * 0.38), p2);

            canvas.drawText(ctx.getString(R.string.watchHere1), (int) (displayW * 0.5 - p2.measureText(ctx.getString(R.string.watchHere1)) * 0.5),
                    (float) (displayH * 0.43), p2);

            // The close button is tested against the last stored tap while it is being drawn. A
            // tap inside it turns the offer into the failed state.
            Rect closeR = new Rect((int) (displayW * 0.75f), (int) (displayH * 0.30f), (int) (displayW * 0.75f) + LoadImage.closeButton.getWidth(),
                    (int) (displayH * 0.30f) + LoadImage.closeButton.getHeight());
            p.setAlpha(255);
            canvas.drawRect(closeR, p);
            if (closeR.contains(downX, downY)) {

                isLevelFailed = true;
                isVideoPlayMode = false;
            }
            canvas.drawBitmap(LoadImage.closeButton, (displayW * 0.75f), (displayH * 0.30f), null); //video close button
            testRect = new Rect((int) ((displayW * 0.5f) - LoadImage.watchVideo.getWidth() / 2), (int) ((displayH * 0.6f) - LoadImage.watchVideo.getHeight() / 2), (int) ((displayW * 0.5f) + LoadImage.watchVideo.getWidth() / 2), (int) ((displayH * 0.6f) + LoadImage.watchVideo.getHeight() / 2));
            canvas.drawBitmap(LoadImage.watchVideo, (displayW * 0.5f) - LoadImage.watchVideo.getWidth() / 2, (displayH * 0.6f) - LoadImage.watchVideo.getHeight() / 2, null); //watch video button
            p.setAlpha(255);
            paint.setColor(Color.WHITE);
        } //end for video popup

        if (ismotuDisplay) {//start for motu popup
            p.setColor(Color.BLACK);
            p.setAlpha(150);
            canvas.drawRect(new Rect(0, 0, (int) ApplicationView.displayW,
                    (int) ApplicationView.displayH), p);
            p1.setTypeface(AppActivity.typeface);
            p2.setTypeface(AppActivity.typeface);
            p1.setAntiAlias(true);
            p1.setSubpixelText(true);
            p1.setStyle(Paint.Style.STROKE);
            p1.setStrokeWidth(2);
            p2.setAntiAlias(true);
            p2.setSubpixelText(true);
            p1.setColor(Color.BLACK);
            p1.setTextSize(displayW * 0.024f);
            p2.setColor(Color.WHITE);
            p2.setTextSize(displayW * 0.024f);

            canvas.drawBitmap(LoadImage.levelcomp, displayW * 0.2F, displayH * 0.15F, null); //yeahh...! popup
            // The menu bar is drawn into a box half the bitmap's size, centred horizontally. A
            // 400×120 bitmap becomes 200×60. okButton below repeats the same box, so the tap area
            // matches the drawn button.
            canvas.drawBitmap(
                    LoadImage.menubar,
                    new Rect(0, 0, LoadImage.menubar.getWidth(),
                            LoadImage.menubar.getHeight()),
                    new Rect(
                            (int) (displayW / 2.0f - LoadImage.menubar.getWidth() / 4),
                            (int) ((displayH * 0.5f + LoadImage.levelcomp
                                    .getHeight() * 0.25f) - LoadImage.menubar
                                    .getHeight() / 4),
                            (int) (displayW / 2.0f + LoadImage.menubar.getWidth() / 4), (int) ((displayH * 0.5f
                            + LoadImage.levelcomp.getHeight() * 0.25f) + LoadImage.menubar
                            .getHeight() / 4)), null);

            // Each line is drawn twice at the same spot, first with the black stroke paint and
            // then with the white fill paint, to give outlined text.
            canvas.drawText("Yeahhh... ", (int) (displayW / 2.0f - p1.measureText("Yeahhh... ") * 0.5), (float) (displayH * 0.35), p1);
            canvas.drawText("Yeahhh... ", (int) (displayW / 2.0f - p2.measureText("Yeahhh... ") * 0.5), (float) (displayH * 0.35), p2);

            // targetScore has already gone up by 10 when this runs, so subtracting 10 shows the
            // milestone just reached. After 10 fruits, the target is 20 and the text reads 10.
            canvas.drawText("Shooted " + (targetScore - 10) + " Fruits.", (int) (displayW / 2.0f - p1.measureText("Shooted " + (targetScore - 10) + " Fruits.") * 0.5),
                    (float) (displayH * 0.42), p1);
            canvas.drawText("Shooted " + (targetScore - 10) + " Fruits.", (int) (displayW / 2.0f - p2.measureText("Shooted " + (targetScore - 10) + " Fruits.") * 0.5),
                    (float) (displayH * 0.42), p2);

            canvas.drawText(" Next target ", (int) (displayW / 2.0f - p1.measureText(" Next target ") * 0.5), (float) (displayH * 0.49), p1);
            canvas.drawText(" Next target ", (int) (displayW / 2.0f - p2.measureText(" Next target ") * 0.5), (float) (displayH * 0.49), p2);

            canvas.drawText(" Shoot " + targetScore + " fruits in "
                            + arrowsNum + " turn.",
                    (int) (displayW / 2.0f - p1.measureText(" Shoot " + targetScore + " fruits in "
                                    + arrowsNum + " turn.") * 0.5),
                    (float) (displayH * 0.56), p1);
            canvas.drawText(" Shoot " + targetScore + " fruits in "
                            + arrowsNum + " turn.",
                    (int) (displayW / 2.0f - p2.measureText(" Shoot " + targetScore + " fruits in "
                                    + arrowsNum + " turn.") * 0.5),
                    (float) (displayH * 0.56), p2);

            canvas.drawText(" Shoot villain to get one bonus turn. ",
                    (int) (displayW / 2.0f - p1.measureText(" Shoot villain to get one bonus turn. ") * 0.5),
                    (float) (displayH * 0.62), p1);
            canvas.drawText(" Shoot villain to get one bonus turn. ",
                    (int) (displayW / 2.0f - p2.measureText(" Shoot villain to get one bonus turn. ") * 0.5),
                    (float) (displayH * 0.62), p2);

            okButton = new Rect((int) (displayW / 2.0f - LoadImage.menubar.getWidth() / 4),
                    (int) ((displayH * 0.5f + LoadImage.levelcomp.getHeight() * 0.25f) - LoadImage.menubar.getHeight() / 4),
                    (int) (displayW / 2.0f + LoadImage.menubar.getWidth() / 4),
                    (int) ((displayH * 0.5f + LoadImage.levelcomp.getHeight() * 0.25f) + LoadImage.menubar.getHeight() / 4));
            p1.setColor(Color.BLACK);
            p1.setTextSize(displayW * 0.025f);
            p2.setTextSize(displayW * 0.025f);

            canvas.drawText("OK", (int) (displayW / 2.0f - p1.measureText("OK") * 0.5),
                    displayH * 0.505f + LoadImage.levelcomp.getHeight() * 0.265f, p1);
            canvas.drawText("OK", (int) (displayW / 2.0f - p2.measureText("OK") * 0.5),
                    displayH * 0.505f + LoadImage.levelcomp.getHeight() * 0.265f, p2);

        } // end for motu popup

        // The milestone fires once per target. Raising targetScore right away means fruitNum no
        // longer equals it. For example, reaching 10 fruits opens the popup, sets the target to 20
        // and adds two arrows, 3 → 5.
        if (count % 20 == 0) {
            if (fruitNum == targetScore) {
                ismotuDisplay = true; //Enable motu to display the moves if it is have moves
                isTouchEnable = true;
                isUpdate = false;
                backmove = false;
                targetScore += 10;
                arrowsNum += 2;
            }
        }

        dt.drawlevelandmovetext(canvas);

        // backmove is set while the failed overlay shows, which stops the pause button from
        // opening over it.
        if (isLevelFailed) {
            backmove = true;
            isUpdate = false;
            lf.onlevelFailed(canvas);
        }

        if (isBackButtonPress) {
            isTouchEnable = false;
            bp.drawbutton(playCanvas); //back button popup
        }


    }

    /**
     * Start-of-round popup: it dims the screen and draws the panel with a close icon at 80% of its
     * width, centred on that point. It then shows the current target and arrow count as outlined
     * text, drawn with the stroke paint and then the fill paint.
     */
    private void drawpopup(Canvas canvas) {
        Paint mPaintLetter = new Paint();
        mPaintLetter.setStyle(Paint.Style.FILL);
        mPaintLetter.setTextSize(displayH / 15);
        mPaintLetter.setAntiAlias(true);
        mPaintLetter.setTypeface(AppActivity.typeface);
        mPaintLetter.setColor(Color.BLACK);
        Paint p1 = new Paint();
        Paint p2 = new Paint();
        p1.setTypeface(AppActivity.typeface);
        p2.setTypeface(AppActivity.typeface);
        p1.setAntiAlias(true);
        p1.setSubpixelText(true);
        p1.setColor(ctx.getResources().getColor(R.color.white));
        p1.setStyle(Paint.Style.STROKE);
        p1.setStrokeWidth(2);
        p1.setTextSize(displayH / 14);
        p2.setTextSize(displayH / 14);
        p2.setAntiAlias(true);
        p2.setSubpixelText(true);
        p2.setColor(ctx.getResources().getColor(R.color.strokeColor));
        Rect r = new Rect(0, 0, (int) displayW, (int) displayH);
        Paint p3 = new Paint();
        p3.setColor(Color.BLACK);
        p3.setAlpha(100);
        canvas.drawRect(r, p3);
        canvas.drawBitmap(LoadImage.levelcomp, displayW * 0.2F, displayH * 0.15F, null);
        canvas.drawBitmap(LoadImage.closeButton, (displayW * 0.2F) + LoadImage.levelcomp.getWidth() * 0.8f - LoadImage.closeButton.getWidth() / 2, displayH * 0.15F, null);

        canvas.drawText("" + ctx.getString(R.string.target), (int) (displayW * 0.5 - p1.measureText("" + ctx.getString(R.string.target)) * 0.5), (float) (displayH * 0.35), p1);
        canvas.drawText("" + ctx.getString(R.string.target), (int) (displayW * 0.5 - p1.measureText("" + ctx.getString(R.string.target)) * 0.5), (float) (displayH * 0.35), p2);
        p1.setTextSize(displayH / 24);
        p2.setTextSize(displayH / 24);
        canvas.drawText("Shoot " + targetScore + " Pumpkin", (int) (displayW * 0.5 - p1.measureText("Shoot " + targetScore + " Pumpkin") * 0.5), (float) (displayH * 0.45), p1);
        canvas.drawText("Shoot " + targetScore + " Pumpkin", (int) (displayW * 0.5 - p1.measureText("Shoot " + targetScore + " Pumpkin") * 0.5), (float) (displayH * 0.45), p2);
        canvas.drawText("in " + arrowsNum + " turn.", (int) (displayW * 0.5 - p1.measureText("in " + arrowsNum + " turn") * 0.5), (float) (displayH * 0.55), p1);
        canvas.drawText("in " + arrowsNum + " turn.", (int) (displayW * 0.5 - p2.measureText("in " + arrowsNum + " turn") * 0.5), (float) (displayH * 0.55), p2);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pause hit box is rebuilt for each event at the same position and size that gamePlay
        // uses to draw the pause bitmap.
        pause = new Rect((int) (displayH * 0.01f),
                (int) (displayH * 0.01f),
                (int) (displayH * 0.01f + LoadImage.pause.getWidth()),
                (int) (displayH * 0.01f + LoadImage.pause.getHeight()));
        // The page handlers run first and do not stop processing, so the same event still goes on
        // to the checks below.
        if (isexitpage) {
            epo.exitTouch(event);
        } else if (ishomepage) {
            hp.homeTouch(event);
        } else if (isBackButtonPress) {
            bp.backtouch(event);
        }

        if (isTouchEnable)//Enable touch for two touch condition
        {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    try {
                        if (isVideoPlayMode)//If video player mode is enable then it will work.
                        {
                            // A tap on the watch button opens the rewarded ad. The handler grants
                            // two arrows and closes the offer at the tap itself, without waiting
                            // for the ad.
                            if (testRect != null && testRect.contains(downX, downY)) {
                                System.out.println("In watch");
                                ((AppActivity) ctx).showRewardedAds(); //it will show rewarded video ads.
                                downX = 0;
                                downY = 0;
                                countVedio = 0;
                                arrowsNum += 2; //Arrow will increase by two
                                isArrowEnd = true;
                                isVideoPlayMode = false;//This condition will disconnect and dissappear the popup for video ads.
                                isUserSeeVideoAds = true;// it will send value that user see video successfully
                            }
                        }

                        if (ismotuDisplay)// This will start when successfully completed all board shooted.
                        {
                            if (okButton != null && okButton.contains(downX, downY)) {
                                // Clears every slice piece before the next round, while the
                                // popup still keeps the drawing thread off the list.
                                slicelist.removeAll(slicelist);
                                ismotuDisplay = false;
                                downX = 0;
                                downY = 0;

                                AppActivity ctx1 = (AppActivity) ctx;
                                // The submitted score is 20 points per fruit, so 10 fruits submit
                                // 200. Both branches restore the same play flags, and the
                                // interstitial is shown only when one is loaded.
                                ctx1.submitScore(fruitNum * 20);
                                ctx1.unLockAchievemnt(fruitNum);
                                if (AppActivity.mInterstitialAd != null) {
                                    ctx1.showInterstitial();
                                    backmove = false;
                                    isBackButtonPress = false;
                                    isTouchEnable = true;
                                    isUpdate = true;
                                } else {
                                    backmove = false;
                                    isBackButtonPress = false;
                                    isTouchEnable = true;
                                    isUpdate = true;
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // While backmove is set, the pause button is ignored. While a target popup is
                    // open, the tap falls through to the popup instead of pausing.
                    if (!backmove) {
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        if (pause.contains(downX, downY)) {
                            if (!ispopup) {
                                isBackButtonPress = true;
                                isUpdate = false;
                            }
                        }
                    }
                    if (isLevelFailed) {
                        lf.onTouchDown(downX, downY);
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    upX = (int) event.getX();
                    upY = (int) event.getY();
                    if (isLevelFailed) {
                        lf.onTouchUp(upX, upY);
                    }
                    // Returning here means the release that closes the target popup cannot also
                    // fire an arrow.
                    if (ispopup) {
                        ispopup = false;
                        return true;
                    }
                    break;
            }
        }

        // Aiming runs only during play with no pause, milestone or target popup open, and it runs
        // regardless of isTouchEnable.
        if (!isBackButtonPress && isPlayingMode && !ismotuDisplay && !ispopup) { //Touch will disable When backbuton is pressed, and will enable when playingmode is on and motu display and ispopup is disable.
            // This undoes render's scale and offset. With a scale of 1 and offsets of 0, x and y
            // equal the raw touch coordinates.
            float x = (event.getX() - canvasX) / canvasScale;
            float y = (event.getY() - canvasY) / canvasScale;

            int action = event.getAction();

            // status 1: arrow is ready on the bow
            if (arrow.getStatus() == 1) {
                // The aiming zone runs from x = 0 to the bow's right edge and covers y values
                // below half of the bow's y. With the bow at its init spot on a 1080 px tall
                // display (y = 756), that means y > 378. A press or drag inside the zone stretches
                // the bow and returns early, so the release code below does not run for that
                // event.
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_OUTSIDE
                        && x > 0
                        && x < bow.getPosition().x + LoadImage.bowImage.getWidth()
                        && y > (bow.getPosition().y / 2)) {
                    bow.rotateAndStretch(x, y);
                    isStress = true;
                    arrow.positionAccordingBow();
                    return true;
                }

                // Reached for any event outside the stretch case. It clears the stretch state, and
                // only a release inside the zone actually fires.
                isStress = false;
                Bow.handSptCount = 1;
                if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                        && x > 0
                        && x < bow.getPosition().x + LoadImage.bowImage.getWidth()
                        && y > (bow.getPosition().y / 2)) {
                    if (isSoundOn && mPlayer1 != null) {
                        mPlayer1.start();
                    }
                    arrow.setStatus(2);
                    // The arrow's speed comes from the bow's force at release, and the bow is
                    // reset only after that force has been read.
                    arrow.calculateAndSetSpeed(bow.getForce());
                    bow.resetForNewShoot();
                    arrowsNum--;
                    isPathDotBig = false;
                    isStress = false;
                }
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the view receiving the move
        // and up events that follow.
        return true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        // The thread is asked to stop, then joined until the join completes. An interrupt only
        // retries, so this method returns only after the thread has finished.
        thread.setRunning(false);
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }

    }

    /**
     * Wraps the level number to 1 once it reaches 15. The starting value of 15 therefore becomes 1
     * at the first reset.
     */
    public void gameLevel() {
        if (levelno == 15) {
            levelno = 1;
        }
    }

    /**
     * Moves to the next level, raising AppActivity.gameLevel when the new number goes past it, and
     * then applies the wrap: 14 goes to 15 and then back to 1.
     */
    public void nextLevel() {
        levelno++;
        if (levelno > AppActivity.gameLevel) {
            AppActivity.gameLevel++;
        }
        gameLevel();
    }

    /**
     * Puts a round back to its start: 3 arrows, a target of 10, cleared counters and cleared popup
     * and failed flags. Before fruitNum is zeroed, it is saved to highestFruit if it beats the
     * best so far. Setting ispopup shows the target popup, and the board goes back to the first
     * target.
     */
    private void resetGameLevel() {
        gameLevel();
        arrowsNum = 3;
        targetScore = 10;
        isUserSeeVideoAds = false;
        angleStart = 110;
        angleRandom = 50;
        isBackButtonPress = false;
        if (AppActivity.highestFruit < fruitNum) {
            AppActivity.highestFruit = fruitNum;
        }
        fruitNum = 0;
        localvalue = 0;
        isLevelFailed = false;
        islevelCleared = false;
        isUpdate = true;
        isTouchEnable = true;
        backmove = false;
        isVideoPlayMode = false;
        ismotuDisplay = false;
        ispopup = true;
        board = new Board(new PointF(displayW * 0.60f, displayH * 0.40f), LoadImage.targetPot, 0);
    }

    /**
     * Both flags change while the lock on mSurfaceHolder is held, so any code that also locks that
     * holder sees the switch from game to home page as one step.
     */
    public void cleanUp() {
        synchronized (mSurfaceHolder) {
            isPlayingMode = false;
            ishomepage = true;
        }

    }
}
