/*
 * Base activity that sets up Mobile Ads with APP_ID on creation and keeps a rewarded video
 * instance. It offers helpers that subclasses call to load or show rewarded, interstitial and
 * banner ads. CountInterstitial keeps a persisted counter through SettingManager and calls
 * showInterstitial every INTERS_COUNT calls. The banner helpers expect the subclass layout, set
 * before they run, to contain the matching container ids.
 */
package com.alravan.smokecameraeditor;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.alravan.smokecameraeditor.Setting.SettingManager;

public class DBActivity extends Activity implements AdMantoRo {

    public static final String TAG ="DBActivity";
    public RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Initialization runs before the rewarded instance is fetched, so later loads use the
        // configured app id.
        MobileAds.initialize(this,APP_ID);
        mRewardedVideoAd= MobileAds.getRewardedVideoAdInstance(this);



    }


    /**
     * Only starts loading; showRewardedVideo displays the ad once isLoaded reports true.
     */
    public void showrewards(){
        mRewardedVideoAd.loadAd(ADMOB_REWARD,new AdRequest.Builder().build());

    }

    /**
     * The View parameter lets this method serve as a layout onClick handler; if the ad is not
     * loaded, the call does nothing.
     */
    public void showRewardedVideo(View view){
        if (mRewardedVideoAd.isLoaded()){
            mRewardedVideoAd.show();
        }
    }


    public void showInterstitial() {
        // A new ad is created on each call and shown as soon as it loads, so it appears after the
        // network delay; a load failure is silently dropped.
        final InterstitialAd interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(AdMantoRo.AD_UNIT_ID);
        AdRequest adRequest =new AdRequest.Builder().addTestDevice("")
                .build();
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();    }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });
        interstitialAd.loadAd(adRequest);

    }
    public void CountInterstitial() {
        // Example: a stored count of 3 becomes 4 and is saved, and 4 % 2 == 0 shows an ad; the
        // next call saves 5 and shows nothing.
        int countOpenCam=  SettingManager.getNavOpen(this);
        countOpenCam =countOpenCam+1;
        SettingManager.setNavOpen(this, countOpenCam);
        if (countOpenCam%AdMantoRo.INTERS_COUNT==0) {
            // Posts to the UI thread so the ad can be created and shown from any caller thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    showInterstitial();
                } });
        }
    }

    public void banners(){
        // The subclass layout must contain adslyout; otherwise findViewById returns null and
        // addView fails.
        RelativeLayout adslyout = findViewById(R.id.adslyout);
        AdView adView = new AdView(this);
        adView.setAdUnitId(AdMantoRo.ADMOB_BANNER);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adslyout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    public void banners1(){
        RelativeLayout adslyout = findViewById(R.id.adslyout1);
        AdView adView = new AdView(this);
        adView.setAdUnitId(AdMantoRo.ADMOB_BANNER);
        // SMART_BANNER sizes the ad to the screen width, unlike the fixed medium rectangle in
        // banners().
        adView.setAdSize(AdSize.SMART_BANNER);
        adslyout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }



}
