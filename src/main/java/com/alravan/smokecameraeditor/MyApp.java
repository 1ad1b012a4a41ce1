package com.alravan.smokecameraeditor;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the interstitial that the gallery and camera results show before the editor.
 */
public class MyApp extends Application {

    private static final String PUBLISHER = "Alravan";
    private InterstitialAd interstitialAd;

    /**
     * Each call replaces the ad with a fresh, unloaded one, so isLoaded is false until this load
     * finishes.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdMantoRo.AD_UNIT_ID);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void showMoreApps(Activity activity) {
        openStore(activity, "market://search?q=pub:" + PUBLISHER,
                "http://play.google.com/store/search?q=pub:" + PUBLISHER);
    }

    /**
     * Opens the store app, or the store's web page when no store app takes the address.
     */
    void openStore(Activity activity, String marketUrl, String webUrl) {
        // A market: address needs a store app; without one this throws ActivityNotFoundException
        // and the web address is opened instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }

    public void destroy() {
        // getInterstitialAd then gives null until loadInterstitialAd runs again.
        interstitialAd = null;
    }
}
