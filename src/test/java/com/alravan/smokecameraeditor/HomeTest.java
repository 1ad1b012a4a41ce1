/*
 * Robolectric tests that drive the home screen ActivityHume through its cards, back button, Rate
 * method and permission callback, then read what it started from the shadow activity's list of
 * started intents. A fresh home and MyApp come with each test instance. Codes 24, 110 and 120 are
 * the ones the home is expected to use for the storage permission, the gallery pick and the
 * camera.
 */
package com.alravan.smokecameraeditor;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * JUnit builds a new HomeTest per test method, so no test sees another's started intents or ad
     * state.
     */
    private final ActivityHume home = Robolectric.buildActivity(ActivityHume.class).setup().get();
    private final MyApp app = (MyApp) home.getApplication();

    /** Leaves no store app, only a browser for http addresses. */
    static void browserOnly(Application application) {
        // Registers one browser activity that takes VIEW on http only, so a market address has no
        // handler.
        ShadowPackageManager packageManager = shadowOf(application.getPackageManager());
        ComponentName browser = new ComponentName("browser", "browser.Main");
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        packageManager.addIntentFilterForActivity(browser, filter);
        // With activity checking on, an intent that nothing resolves makes startActivity throw
        // ActivityNotFoundException, which sends MyApp.openStore to its web branch.
        shadowOf(application).checkActivities(true);
    }

    private View click(int id) {
        View card = home.findViewById(id);
        card.performClick();
        return card;
    }

    /**
     * Consumes the most recently started intent.
     */
    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Granting first makes PermissionUtils answer at once, so the picker starts with no permission
     * request before it.
     */
    private IntentForResult pickFromGallery() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        click(R.id.ll_card_gallery);
        return shadowOf(home).getNextStartedActivityForResult();
    }

    @Test
    public void homeOpensWithToolbarBannerAndInterstitial() {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals("", toolbar.getTitle());
        assertTrue(((ViewGroup) home.findViewById(R.id.adslyout)).getChildAt(0) instanceof AdView);
        // The ad's load was only posted, so this holds because setup ran the main looper's pending
        // tasks.
        assertTrue(app.getInterstitialAd().isLoaded());
    }

    /**
     * With no grant the click sends request 24; the answer is then fed in through the home's
     * onRequestPermissionsResult, as the system would deliver it.
     */
    private void answerGalleryPermission(int result) {
        click(R.id.ll_card_gallery);
        home.onRequestPermissionsResult(24, new String[]{READ_EXTERNAL_STORAGE}, new int[]{result});
    }

    @Test
    public void galleryDeniedOpensNoPicker() {
        answerGalleryPermission(PackageManager.PERMISSION_DENIED);
        // The permission request stays the last thing started: no picker came after it.
        assertEquals(24, shadowOf(home).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void galleryGrantedInDialogOpensPicker() {
        // A grant starts the picker, which as the newest intent comes out before the request.
        answerGalleryPermission(PackageManager.PERMISSION_GRANTED);
        assertEquals(110, shadowOf(home).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void pickedImageOpensEditorAfterLoadedAd() {
        IntentForResult pick = pickFromGallery();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(110, pick.requestCode);
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        // show() clears the loaded flag only when the ad was loaded, so false proves the ad was
        // shown before the editor.
        assertFalse(app.getInterstitialAd().isLoaded());
        Intent editor = next();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        // The Uri travels as a string, which EditActivity turns back into a Uri with Uri.parse.
        assertEquals(image.toString(), editor.getStringExtra("IMAGEURI"));
    }

    @Test
    public void pickedImageOpensEditorAtOnceWhileAdIsLoading() {
        // A new ad replaces the loaded one and its load is only posted, so the editor is expected
        // to start without waiting for it.
        app.loadInterstitialAd();
        IntentForResult pick = pickFromGallery();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://x/1")));
        assertEquals(EditActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void cancelledPickStartsNothing() {
        shadowOf(home).receiveResult(pickFromGallery().intent, Activity.RESULT_CANCELED, null);
        // The picker stays the last thing started: no editor came after it.
        assertEquals(Intent.ACTION_PICK, next().getAction());
    }

    @Test
    public void cameraResultOpensEditorWithItsOutputUri() {
        click(R.id.ll_card_camera);
        IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(120, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The result carries no data; the editor still gets the image because AISCommon builds the
        // same Uri for its one fixed file.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(output.toString(), next().getStringExtra("IMAGEURI"));
    }

    @Test
    public void moreAppsOpensStoreOrItsWebPage() {
        click(R.id.ll_card_more);
        assertTrue(next().getDataString().startsWith("market://search?q=pub:"));
        browserOnly(app);
        // The card stays disabled for a while after a click; 1500 ms of looper time lets the
        // second click through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        click(R.id.ll_card_more);
        // The market address now fails, so openStore retries with the http search page.
        assertTrue(next().getDataString().startsWith("http://play.google.com/store/search?q=pub:"));
    }

    @Test
    public void privacyCardOpensPrivacyAndRestsForAMoment() {
        View card = click(R.id.ll_card_privacy);
        assertEquals(PrivacyAc.class.getName(), next().getComponent().getClassName());
        assertFalse(card.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(card.isEnabled());
    }

    @Test
    public void backShowsExitDialogWhoseButtonsRateAndExit() {
        home.onBackPressed();
        assertFalse(home.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_download).performClick();
        assertEquals("market://details?id=com.alravan.smokecameraeditor", next().getDataString());
        browserOnly(app);
        // With only a browser present, the same button falls back to the web page.
        dialog.findViewById(R.id.bt_download).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.alravan.smokecameraeditor", next().getDataString());
        dialog.findViewById(R.id.bt_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateOpensRateScreen() {
        home.Rate();
        assertEquals(RateAct.class.getName(), next().getComponent().getClassName());
    }
}
