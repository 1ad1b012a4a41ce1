/*
 * Shows a banner and a rating bar; any change of rating opens this app's store page through
 * MyApp.openStore, which falls back to the http page when no store app takes the market address.
 */
package com.alravan.smokecameraeditor;

import android.os.Bundle;
import android.widget.RatingBar;

/**
 * Rating screen: a rating opens the app's page in the store.
 */
public class RateAct extends DBActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_rate);
        banners();
        RatingBar ratingBar = findViewById(R.id.ratingBar);
        // fromUser is never checked, so ratings set in code open the store too.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                ((MyApp) getApplication()).openStore(RateAct.this,
                        "market://details?id=" + getPackageName(),
                        "http://play.google.com/store/apps/details?id=" + getPackageName());
            }
        });
    }
}
