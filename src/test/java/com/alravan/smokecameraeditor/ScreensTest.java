/*
 * Robolectric tests of the editor, rating and privacy screens and of the ad helpers they inherit.
 * NATIVE graphics mode makes bitmaps encode and decode for real, which the editor test needs to
 * read the size of a written image. CountingEditor counts interstitial requests instead of showing
 * them, and the rating test borrows HomeTest.browserOnly to force the web fallback.
 */
package com.alravan.smokecameraeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /** Counts the interstitials that the editor asks for. */
    public static class CountingEditor extends EditActivity {
        int shown;

        @Override
        public void showInterstitial() {
            // Replaces the real show, so a test reads how often the editor asked for an
            // interstitial.
            shown++;
        }
    }

    /**
     * Only IMAGEURI is set; any string parses, even one naming no real image.
     */
    private static Intent editorIntent(String uri) {
        return new Intent().putExtra("IMAGEURI", uri);
    }

    @Test
    public void editorShowsCameraImageAndBanner() throws Exception {
        ActivityHume home = Robolectric.buildActivity(ActivityHume.class).setup().get();
        home.findViewById(R.id.ll_card_camera).performClick();
        Intent capture = shadowOf(home).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a real 40 by 30 PNG to the capture's output Uri through the content resolver, in
        // the camera's place.
        try (OutputStream out = home.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        // The intent the home started is used to build the editor, as the system would do on a
        // device.
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Drawable image = ((ImageView) editor.findViewById(R.id.iv_image)).getDrawable();
        // Width 40 shows the editor decoded the very file that was written.
        assertEquals(40, image.getIntrinsicWidth());
        assertTrue(((ViewGroup) editor.findViewById(R.id.adslyout1)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void everySecondEditorShowsInterstitial() {
        // Each build is a new activity whose count starts at 0, so 0 then 1 means whatever decides
        // to show is kept outside the activity.
        assertEquals(0, Robolectric.buildActivity(CountingEditor.class, editorIntent("content://x/1")).setup().get().shown);
        assertEquals(1, Robolectric.buildActivity(CountingEditor.class, editorIntent("content://x/1")).setup().get().shown);
    }

    @Test
    public void rewardedAdIsShownOnlyOnceLoaded() {
        RateAct screen = Robolectric.buildActivity(RateAct.class).setup().get();
        screen.showrewards();
        // The load is only posted, so showing now must not use the ad up.
        screen.showRewardedVideo(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.mRewardedVideoAd.isLoaded());
        // Once the ad is loaded, showing it uses it up.
        screen.showRewardedVideo(null);
        assertFalse(screen.mRewardedVideoAd.isLoaded());
    }

    @Test
    public void privacyLoadsPolicy() {
        PrivacyAc privacy = Robolectric.buildActivity(PrivacyAc.class).setup().get();
        // The WebView set as the content view is the first child of android.R.id.content.
        WebView web = (WebView) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(AdMantoRo.PRIVACY, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void ratingOpensStoreOrItsWebPage() {
        RateAct rate = Robolectric.buildActivity(RateAct.class).setup().get();
        RatingBar bar = rate.findViewById(R.id.ratingBar);
        // Set in code, the rating still reaches the listener.
        bar.setRating(4);
        assertEquals("market://details?id=com.alravan.smokecameraeditor", shadowOf(rate).getNextStartedActivity().getDataString());
        HomeTest.browserOnly(rate.getApplication());
        bar.setRating(5);
        assertEquals("http://play.google.com/store/apps/details?id=com.alravan.smokecameraeditor",
                shadowOf(rate).getNextStartedActivity().getDataString());
    }
}
