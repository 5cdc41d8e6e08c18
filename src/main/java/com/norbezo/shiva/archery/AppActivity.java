/*
 * Hosts the game as an Android activity. On create it restores the saved level, lives and best
 * fruit count from private preferences, sets up a full-screen, keep-screen-on window with a shared
 * paint and font, and starts loading a banner, an interstitial and a rewarded ad under a
 * child-directed, G-rated request configuration. Lifecycle callbacks pause and resume the banner
 * and music player, connect the Games API client between onStart and onStop, and write level,
 * lives and best count back on destroy or exit. Back presses toggle static flags on
 * ApplicationView, and the leaderboard and achievement calls act only while the client is
 * connected.
 */
package com.norbezo.shiva.archery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public class AppActivity extends Activity implements	GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{

	/**
	 * Pixel size of the default display, read from window metrics at the end of onCreate's setup.
	 */
	Float screenWidth,screenHeight;
	/**
	 * Set true by onPause and false by onResume; static so code outside the activity can read it.
	 */
	public static
	boolean isPausePress;
	public static
	boolean isPowerPress;

	int counter;

	private static final String TAG = "MainActivity";
	/**
	 * Static handle to the running activity. It is assigned in onCreate before the ad loaders run,
	 * because they pass it as their context.
	 */
	public static Context ctx;
	LevelFailed levelfailed;

	AppThread gthread;

	public static Paint cls = new Paint();
	float displayW, displayH;

	/**
	 * Back-press counters used by onKeyDown: count on the home page, count1 in game. Each press's
	 * parity picks the toggle direction.
	 */
	public static int count = 0;
	public static int count1 = 0;

	static Typeface typeface;
	static boolean isShowDialog;
	public static AudioManager audio;
	/**
	 * Filled by getState only when the key exists, so on a first run both keep Java's default of
	 * 0.
	 */
	static int gameLevel;
	static int life;
	/**
	 * Best fruit count, read once in onCreate and written under "highest" in onDestroy and exit.
	 */
	public static int highestFruit;
	RelativeLayout bottomlayout;
	
	private final    String  AdMobBottomBanner_AD_UNIT_ID ="YOUR_BANNER_AD_UNIT_ID";

	private final    String  AdmobInterestitial_Ad_UNIT_ID ="YOUR_INTERSTITIAL_AD_UNIT_ID";
	private final    String  AdMobRewardedVideo_AD_UNIT_ID ="YOUR_REWARDED_AD_UNIT_ID";
	/**
	 * Static ad references. The load callbacks assign them and set them to null on failure, so
	 * null means not ready to show.
	 */
	protected static AdView AdmobBottomAdView;
	public static InterstitialAd mInterstitialAd;
		public static RewardedAd mRewardedAd;
	private GoogleApiClient apiClient;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before anything reads gameLevel or life.
		getState();
		highestFruit = getHighest();
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		setContentView(R.layout.activity_app);
		// The client is only built here; onStart connects it.
		apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).
				addOnConnectionFailedListener(this).addApi(Games.API).
				addScope(Games.SCOPE_GAMES).build();
		gthread = new AppThread();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		cls.setAntiAlias(true); // set anti alias so it smooths the
		//edges of the shapes
		cls.setFilterBitmap(true);
		typeface = Typeface.createFromAsset(getAssets(), "aa.ttf");
		// The ad loaders further down use ctx, so it has to be set before them.
		ctx = this;
		DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
		displayW = metrics.widthPixels;
		displayH = metrics.heightPixels;

		levelfailed = new LevelFailed(this);
		cls.setAntiAlias(true); // set anti alias so it smooths the
		cls.setFilterBitmap(true);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		screenWidth = (float)displaymetrics.widthPixels;
		screenHeight = (float)displaymetrics.heightPixels ;

		//ads
				
				
				MobileAds.initialize(this, new OnInitializationCompleteListener() {
				  @Override
				  public void onInitializationComplete(InitializationStatus initializationStatus) {}
				});
				// The banner container must be found before adscalling adds the banner view to it.
				bottomlayout = (RelativeLayout)findViewById(R.id.AdmobBottom);
				
				AdmobBottomAdView = new AdView(this);
				
				
				// Marks requests as child-directed and caps ad content at rating G. It is applied
				// before the loads below so their requests carry it.
				RequestConfiguration requestConfiguration 
				  = MobileAds.getRequestConfiguration().toBuilder()
				      .setTagForChildDirectedTreatment(
				          RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
				            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
				      .build();
				
				MobileAds.setRequestConfiguration(requestConfiguration);
				 adscalling();
				
				loadInterstitial();
				 
				 createAndLoadRewardedAd();
	}
	
	/**
	 * Shows the interstitial only if a load has succeeded, then asks for the next one. Before the
	 * first load finishes, or after a failed one, it only logs.
	 */
	protected void showInterstitial() {
	    // Show the ad if it"s ready
		if (mInterstitialAd != null) {
			System.out.println("interestial call");
	        mInterstitialAd.show(AppActivity.this);
	        loadInterstitial(); 
	    } else {
	        Log.d("TAG", "The interstitial ad wasn't ready yet.");
	    }		


}
	
	/**
	 * Loads asynchronously and returns at once. mInterstitialAd changes only inside the callback.
	 */
	private void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(ctx,AdmobInterestitial_Ad_UNIT_ID, adRequest,
		             new InterstitialAdLoadCallback() {
		                 @Override
		                 public void onAdLoaded(InterstitialAd interstitialAd) {
		                     // The mInterstitialAd reference will be null until
		                     // an ad is loaded.
		                     mInterstitialAd = interstitialAd;
		                     Log.i(TAG, "onAdLoaded");
		                 }

		                 @Override
		                 public void onAdFailedToLoad(LoadAdError loadAdError) {
		                     // Handle the error
		                     Log.d(TAG, loadAdError.toString());
		                     mInterstitialAd = null;
		                 }
		             });
	  
	}
		 
		 private void adscalling() { 
			// Any exception from banner setup or loading is caught and ignored, so the activity
			// still starts without a banner.
			try {
				    AdmobBottomAdView.setAdSize(AdSize.BANNER);
			
			    	AdmobBottomAdView.setAdUnitId(AdMobBottomBanner_AD_UNIT_ID);
			    	bottomlayout.addView(AdmobBottomAdView);
					
					AdRequest adRequest = new AdRequest.Builder()
							
					        .build();
					    // Load ads into Banner Ad
			    	AdmobBottomAdView.loadAd(adRequest);
					 

			} catch (Exception anException) {}
			
		 
		 }
		 /**
		  * Works like loadInterstitial: asynchronous, with mRewardedAd set on success and nulled
		  * on failure.
		  */
		 private void createAndLoadRewardedAd() {
				
			AdRequest adRequest = new AdRequest.Builder().build();
			
			RewardedAd.load(ctx,AdMobRewardedVideo_AD_UNIT_ID, adRequest, new RewardedAdLoadCallback(){
				    
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						Log.d("MainActivity", loadAdError.toString());
						mRewardedAd = null; 
					}

					@Override
					public void onAdLoaded(RewardedAd RewardedAd) {
					
						mRewardedAd = RewardedAd;
						Log.d("MainActivity", "Ad was loaded.");
					}
				});
			}
			public void showRewardedAds(){
			    if (mRewardedAd != null) {
			    	mRewardedAd.show(this, new OnUserEarnedRewardListener() {
			            @Override
			            public void onUserEarnedReward(RewardItem rewardItem) {
			                Log.d("MainActivity", "The user earned the reward.");
			            }
			        });
			    	// A rewarded ad is shown once, so the next one is requested right after showing,
			    	// whether or not the reward was earned.
			    	createAndLoadRewardedAd();
			    } else {
			        Log.d("MainActivity", "The rewarded ad wasn't ready yet.");
			    }
			}
		    

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		
	}

	/**
	 * Values are kept as strings, matching saveState, and parsed back to int.
	 */
	public void getState() {
		SharedPreferences savedata = getPreferences(MODE_PRIVATE);
		if (savedata.contains("currentLevel"))
			gameLevel = Integer.parseInt(savedata.getString(
					"currentLevel", null));
		if(savedata.contains("life"))
			life = Integer.parseInt(savedata.getString(
					"life", null));
	}

	/**
	 * Stores the larger of gameLevel and ApplicationView.levelno, so the saved level never drops
	 * below what was loaded. With gameLevel 5 and levelno 3 it stores 5; with levelno 7 it stores
	 * 7. Lives are always written. Each commit writes synchronously.
	 */
	public void saveState() {
		if (gameLevel > ApplicationView.levelno) {
			SharedPreferences savedata = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor editor = savedata.edit();
			editor.putString("currentLevel",
					String.valueOf(gameLevel));
			editor.commit();
		} else {
			SharedPreferences savedata = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor editor = savedata.edit();
			editor.putString("currentLevel",
					String.valueOf(ApplicationView.levelno));
			editor.commit();
		}
		{
			SharedPreferences savedata = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor editor = savedata.edit();
			editor.putString("life",
					String.valueOf(life));
			editor.commit();
		}

	}
	
	/**
	 * Writes num without comparing it to the stored value. Callers pass highestFruit.
	 */
	public void saveHighest(int num){
		SharedPreferences savedata = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = savedata.edit();
		editor.putString("highest",
				String.valueOf(num));
		editor.commit();
	}
	
	/**
	 * Returns 0 when nothing has been saved yet.
	 */
	public int getHighest(){
		
		
		SharedPreferences savedata = getPreferences(MODE_PRIVATE);
		if(savedata.contains("highest"))
			
			return Integer.parseInt(savedata.getString(
					"highest", null));
		else
			return 0; 
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!ApplicationView.isLevelFailed || !ApplicationView.islevelCleared);
		{
			// Stops game updates and pauses music only when sound is on and a player exists.
			isPausePress = true;
			ApplicationView.isUpdate = false;

			if(ApplicationView.isSoundOn)
			if (ApplicationView.mPlayer != null)
				ApplicationView.mPlayer.pause();
			
							
		}
		{
			// Pauses banner refresh while the activity is not in front.
			if (AdmobBottomAdView != null)
				AdmobBottomAdView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Music restarts only when sound is on and the home page is showing.
		isPausePress = false;
		if(ApplicationView.isSoundOn){
			if (ApplicationView.ishomepage) {
			if (ApplicationView.mPlayer != null)
				ApplicationView.mPlayer.start();
			}
		}
		{
			if (AdmobBottomAdView != null)
				AdmobBottomAdView.resume();
		}

	}

	@Override
	protected void onDestroy() {
		// State is saved first, before the player and banner are released.
		saveState();
		saveHighest(highestFruit);
		gthread = null;
		finish();
		{
				if (AdmobBottomAdView != null)
				AdmobBottomAdView.destroy();
		}
		
		if (ApplicationView.mPlayer != null)
			ApplicationView.mPlayer.release();

		super.onDestroy();
	}

	/**
	 * Saves before System.exit, because the process ends inside that call.
	 */
	public void exit() {
		saveState();
		saveHighest(highestFruit);
		try {
			System.exit(0);
			finalize();
		} catch (Throwable e) {
			
		}
		finish();
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent e) {
		
		switch (keycode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the first key-down of a press is handled. Auto-repeats break out to the default
			// handler.
			if (e.getRepeatCount() == 0) {
				// While a popup or the help screen is open, back just closes them and leaves the
				// counters alone.
				if (!ApplicationView.ispopup && !MainPage.isHelpDraw) {
					if (ApplicationView.ishomepage) {
						// Toggles the exit page. The first press makes count 1 (odd) and shows it;
						// the second makes it 2 (even) and hides it.
						count++;
						if (count % 2 == 1) {
							
							ApplicationView.isexitpage = true;

						} else {
						
							ApplicationView.isexitpage = false;
							
							ApplicationView.ishomepage = true;
						}
					} else {
						if (ApplicationView.islevelCleared
								|| ApplicationView.isLevelFailed || ApplicationView.isVideoPlayMode || ApplicationView.ismotuDisplay) {
							// Back during video play ends the video and marks the level failed. On
							// the cleared or failed screens, back is consumed and does nothing.
							if (ApplicationView.isVideoPlayMode) {
								ApplicationView.isLevelFailed = true;
								ApplicationView.isVideoPlayMode = false;
							}

						} else {
						
							count1++;

							// In game, presses alternate. Odd counts pause updates and flag a back
							// press, and even counts resume updates and touch. The first press pauses.
							if (count1 % 2 == 1) {
								ApplicationView.isBackButtonPress = true;
								ApplicationView.isUpdate = false;
							} else {
								ApplicationView.isNextPageAnimation = true;
								ApplicationView.isBackButtonPress = false;
								ApplicationView.isTouchEnable = true;
								ApplicationView.isUpdate = true;
								
							}
						}
					}
				} else {
					MainPage.isHelpDraw = false;
					ApplicationView.ispopup = false;
				}
				return true;
			}
			break;
		// Treated like a pause and consumed.
		case KeyEvent.KEYCODE_POWER:
			
			onPause();
			return true;
		case KeyEvent.KEYCODE_VOLUME_UP:
			// Volume keys always adjust the music stream and show the system volume UI, whatever
			// stream is active.
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

			return true;
		default:
			break;
		}
		// Keys not consumed above, including repeated back presses, get the default behavior.
		return super.onKeyDown(keycode, e);
	}

	
	@Override
	public void onConnected(Bundle arg0) { 
		
	}

	@Override
	public void onConnectionSuspended(int arg0) {
		
	}

	@Override
	public void onConnectionFailed(ConnectionResult arg0) {
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Connects on each start; onStop disconnects only if the connection was made.
		apiClient.connect();
		System.out.println("OnStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
		if (apiClient != null && apiClient.isConnected()) {
			apiClient.disconnect();
			System.out.println("disconnect");
		}
	}
	public void showLeaderboard() {
		if (apiClient != null && apiClient.isConnected()) {
			// Request code 0. onActivityResult only passes results to the superclass.
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(apiClient,getString(R.string.leaderboard_best_score))
					, 0);
		}
	}
	public void submitScore(int score) {
		if (apiClient != null && apiClient.isConnected()) {
			Games.Leaderboards.submitScore(apiClient,getString(R.string.leaderboard_best_score),
					score);
		}
	}
	public void showAchievements() {
		if (apiClient != null && apiClient.isConnected()) {
			startActivityForResult(Games.Achievements.getAchievementsIntent(apiClient),1);
		}
	}
	/**
	 * Unlocks only the highest tier the score reaches. A score of 170 unlocks the prince
	 * achievement alone, not the lower ones. Below 50, or while disconnected, nothing is unlocked.
	 */
	public void unLockAchievemnt(int score) {
		if (apiClient != null && apiClient.isConnected()) {
			if(score>=300)
			    Games.Achievements.unlock(apiClient, getString(R.string.achievement_shiva_the_king_of_kings));
			else if(score>=200)
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_shiva_the_leader));
			else if(score>=150)
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_shiva_the_prince));
			else if(score>=100)
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_shiva_the_champ));
			else if(score>=50)
				Games.Achievements.unlock(apiClient, getString(R.string.achievement_shiva_the_fighter));
		}
	}

}
