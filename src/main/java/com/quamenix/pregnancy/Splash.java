/*
 * Shows a splash screen with a rotating image for a fixed delay, then opens the next screen,
 * sometimes after a full-screen interstitial ad. onCreate starts three asynchronous jobs side by
 * side. A Remote Config fetch fills the shared extras bundle and the splashInterstitial flag,
 * Mobile Ads is set up, and an interstitial load stores its result in mInterstitialAd. A delayed
 * runnable reads both fields when the timer fires and either shows the ad or calls
 * showMainPregScreen directly. showMainPregScreen picks the target activity from the launching
 * intent and forwards extras to it.
 */
package com.quamenix.pregnancy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.quamenix.pregnancy.activities.AnswerThePostActivity;
import com.quamenix.pregnancy.activities.BaseActivity;

public class Splash extends BaseActivity{

    /**
     * Delay in milliseconds before the runnable chooses between ad and next screen; asynchronous
     * results arriving later are not seen by that choice.
     */
    protected int _splashTime = 3350;
    /**
     * Filled by the config callback and by showMainPregScreen, then copied into the outgoing
     * intent, so only what was written before the timer fired reaches the next screen.
     */
    Bundle extras;

    private InterstitialAd mInterstitialAd;

    /**
     * Stays false until a successful config fetch sets it, so a slow or failed fetch means no
     * splash ad.
     */
    private boolean splashInterstitial;

    /**
     * Created on the main thread during construction, so the delayed runnable runs on the UI
     * thread and onDestroy can cancel it.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);
        // One intent shared by every path into showMainPregScreen, which sets its target class and
        // extras.
        final Intent intent = new Intent();
        extras = new Bundle();
        final ImageView imageView = findViewById(R.id.splashImg);
        final RelativeLayout splashView = findViewById(R.id.splashView);

        Animation mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
         imageView.startAnimation(mAnimation);
         FirebaseApp.initializeApp(this);
        loadRemoteConfig();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadAd();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both must hold at the moment the timer fires: the ad finished loading and config
                // enabled it; otherwise the next screen opens right away.
                if (mInterstitialAd != null && splashInterstitial) {
                    mInterstitialAd.show(Splash.this);
                    // Turns the splash background white while the ad covers the screen.
                    splashView.setBackgroundColor(getResources().getColor(R.color.white));
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // When the ad is shown, the next screen opens only once it is
                            // dismissed, or at once if it cannot be shown.
                            showMainPregScreen(intent);
                            super.onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A show failure still moves on, so the user is not left on the
                            // splash.
                            showMainPregScreen(intent);
                        }
                    });
                } else {
                    showMainPregScreen(intent);
                }
            }
        }, _splashTime);
    }

    /** Leaving the splash early drops the timer, so nothing opens after it. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Targets MainPregActivity by default, or AnswerThePostActivity when the launching type extra
     * is detail or answer. For answer, only the launching extras are forwarded. For detail, the
     * class switches, but the second check's else branch also adds the collected extras, so both
     * sets are put. Notification flags are copied only when their value is the string 1.
     */
    private void showMainPregScreen(Intent intent) {
        // finish() only schedules the splash to close; the intent below is still built and started
        // from this activity.
        finish();
        intent.setClass(this, MainPregActivity.class);
        if(getIntent().getExtras() != null){
            String isNotification = getIntent().getExtras().getString("isNotification");
            String isWeekNotification = getIntent().getExtras().getString("isWeekNotification");
            if(isNotification != null && isNotification.equals("1")){
                extras.putString("isNotification", isNotification);
            }
            if(isWeekNotification != null && isWeekNotification.equals("1")){
                extras.putString("isWeekNotification", isWeekNotification);
            }
            if(getIntent().getExtras().getString("type") != null && getIntent().getExtras().getString("type").equals("detail")){
                intent.setClass(this, AnswerThePostActivity.class);
                intent.putExtras(getIntent().getExtras());
            }
            if(getIntent().getExtras().getString("type") != null && getIntent().getExtras().getString("type").equals("answer")){
                intent.setClass(this, AnswerThePostActivity.class);
                intent.putExtras(getIntent().getExtras());
            }else{
                intent.putExtras(extras);
            }
        }else{
            // Without launching extras only the config values go along, and the bundle is empty if
            // the fetch has not completed.
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * Values fetched within the last 60 seconds are reused instead of fetched again. On success,
     * eight values are copied into extras for the next screen and splashInterstitial is set.
     */
    private void loadRemoteConfig() {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    if (task.isSuccessful()) {
                        extras.putBoolean("weeksInterstitial", mFirebaseRemoteConfig.getBoolean("weeksInterstitial"));
                        extras.putBoolean("addOnsInterstitial", mFirebaseRemoteConfig.getBoolean("addOnsInterstitial"));
                        extras.putBoolean("mainOpenAppAd", mFirebaseRemoteConfig.getBoolean("mainOpenAppAd"));
                        extras.putBoolean("autoApprovePosts", mFirebaseRemoteConfig.getBoolean("autoApprovePosts"));
                        extras.putBoolean("postAnswerInterstitial", mFirebaseRemoteConfig.getBoolean("postAnswerInterstitial"));
                        extras.putBoolean("forumsInterstitial", mFirebaseRemoteConfig.getBoolean("forumsInterstitial"));
                        extras.putString("addOnsPageURL", mFirebaseRemoteConfig.getString("addOnsPageURL"));
                        extras.putLong("forumLimit", mFirebaseRemoteConfig.getLong("forumLimit"));
                        // Read only by the timer runnable, so it affects the ad only if this
                        // callback runs within the splash delay.
                        splashInterstitial = mFirebaseRemoteConfig.getBoolean("splashInterstitial");
                    }
                }
        });
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from string resources; a failed load leaves mInterstitialAd null,
        // which the timer treats as no ad.
        InterstitialAd.load(this,getResources().getString( R.string.splash_interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

}
