// Stand-in for the AdMob SDK (see README): no ad service is reached.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/** Loads on the main looper; show() uses the ad up. */
public class RewardedVideoAd {

    private boolean loaded;

    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Calls no listener, unlike AdMob.
     */
    public void show() {
        loaded = false;
    }
}
