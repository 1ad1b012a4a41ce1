/*
 * Runs the app's home screen. Four cards lead to camera capture, gallery picking, a more-apps
 * screen and the privacy screen. Camera and gallery results become a URI string that is passed as
 * the "IMAGEURI" extra to EditActivity. If the shared interstitial ad from MyApp is already
 * loaded, it is shown first and the editor opens only after the ad closes. Pressing back opens an
 * exit dialog that offers rating or finishing, and a medium-rectangle banner is added to the ads
 * container.
 */
package com.alravan.smokecameraeditor;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ais.application.AISCommon;
import com.ais.application.ArthisoftActivity;
import com.ais.application.PermissionUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ActivityHume extends ArthisoftActivity implements View.OnClickListener {

    /**
     * Helper built from this activity in onCreate; the camera path also creates fresh instances of
     * it.
     */
    private AISCommon aisCommon;
    public ActivityHume context;
    /**
     * Request codes echoed back to onActivityResult to tell which launched screen a result belongs
     * to.
     */
    private final int PICK_GALLERY = 110;
    private final int PICK_CAMERA = 120;
    private final int RESULT_CROP = 115;
    private RatingBar ratingBar;
    private LinearLayout home_camera, home_gallery, home_ads, home_settings, home_privacy, home_rate;
    private Dialog dialog_exit_alert, dialog_settings;
    private WindowManager.LayoutParams lp_dialog_exit_alert, lp_dialog_settings;
    private String TEMP_FOLDERNAME = ".temp";
    /**
     * Built once per activity instance from the external storage root, with the empty string
     * forcing conversion to String.
     */
    private String ROOT_PATH = "" + Environment.getExternalStorageDirectory();
    private String imageFilename;
    MyApp myApp;
    TextView rateMessage;
    private LinearLayout ll_card_privacy;
    private LinearLayout ll_card_rate;
    private LinearLayout ll_card_more;
    private LinearLayout ll_card_camera;
    private LinearLayout ll_card_gallery;
    private LinearLayout mAdContainer;
    


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_home);
        // context must be set before AISCommon is built from it and before the click and
        // permission handlers use it.
        context = this;
        aisCommon = new AISCommon(context);
        // DefineViews assigns myApp, so it has to run before myApp.loadInterstitialAd below, or
        // that call would hit a null field.
        DefineViews();
        banners();
        initToolbar();
        myApp.loadInterstitialAd();

    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView custom_title = toolbar.findViewById(R.id.custom_title);
        // No navigation icon and an empty title, so the toolbar shows only its own custom layout.
        toolbar.setNavigationIcon(null);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.ToolbarTheme);
        getSupportActionBar().setTitle("");
    }

    private void DefineViews() {
        // Requires the manifest to declare MyApp as the application class; otherwise this cast
        // throws ClassCastException.
        myApp = (MyApp) getApplication();
        rateMessage = findViewById(R.id.rateMessage);
        ll_card_camera = findViewById(R.id.ll_card_camera);
        ll_card_gallery = findViewById(R.id.ll_card_gallery);
        ll_card_privacy = findViewById(R.id.ll_card_privacy);
        ll_card_more = findViewById(R.id.ll_card_more);

        // All four cards share this activity as their listener, and onClick tells them apart by
        // view id.
        ll_card_camera.setOnClickListener(this);
        ll_card_gallery.setOnClickListener(this);
        ll_card_more.setOnClickListener(this);
        ll_card_privacy.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // Disables the tapped card for 1500 ms so a double tap cannot launch two pickers or
        // screens; the Handler posts back to the main thread that created it.
        v.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
            }
        }, 1500);
        switch (v.getId()) {
            case R.id.ll_card_camera:
                // The capture result comes back to onActivityResult under PICK_CAMERA.
                new AISCommon(context).getImageFromCamera(PICK_CAMERA);
                break;
            case R.id.ll_card_gallery:
                OpenGallery();
                break;
            case R.id.ll_card_more:
                myApp.showMoreApps(ActivityHume.this);
                break;
            case R.id.ll_card_privacy:
                startPrivacyActivity();
                break;
        }
    }

    private void OpenGallery() {
        // Request code 24 is checked in the callback along with the grant; if permission is
        // denied, nothing opens.
        PermissionUtils.requestPermission(context, 24, new PermissionUtils.OnRequestedPermissionListener() {
            @Override
            public void onPermissionResult(int requestCode, boolean isGranted) {
                if (requestCode == 24 && isGranted) {
                    // Picks from external image media, and the chosen item's URI comes back in the
                    // result intent's data.
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, PICK_GALLERY);
                }
            }
        });



    }

    public void rateMe() {
        try {
            // Tries the store app's market scheme first; if no app handles it,
            // ActivityNotFoundException triggers the web URL instead.
            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException e) {
            startActivity(rateIntentForUrl("http://play.google.com/store/apps/details"));
        }
    }

    private Intent rateIntentForUrl(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity directly; only the dialog's exit
        // button finishes it.
        showExitDialog();
    }

    public void Rate() {
        startActivity(new Intent(ActivityHume.this, RateAct.class));
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases app-level state held by MyApp when this screen goes away.
        myApp.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("CHECK_ONACTIVITY", "ON_ACTIVITY_FOR_RESULT");
        // Cancelled or failed results are ignored, and no editor is opened.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PICK_GALLERY:
                    // The gallery URI comes from the returned intent; the camera case below
                    // obtains it another way.
                    Uri uri = data.getData();
                    final Intent intent = new Intent(ActivityHume.this, EditActivity.class);
                    intent.putExtra("IMAGEURI", uri.toString());
                    InterstitialAd interstitialAd = myApp.getInterstitialAd();
                    // The listener is set before show() so that closing the ad starts the editor;
                    // an unloaded ad means the editor opens at once.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                startActivity(intent);
                            }
                        });
                        interstitialAd.show();
                    } else {
                        startActivity(intent);
                    }

                    break;
                case PICK_CAMERA:
                    Log.e("NOTNULL", "NOT_NULL_CAMERA");
                    // The camera result is read from AISCommon rather than from data, so that
                    // helper must return the location the capture was written to.
                    uri = new AISCommon(context).getContentUriForCamera();
                    final Intent intent1 = new Intent(ActivityHume.this, EditActivity.class);
                    intent1.putExtra("IMAGEURI", uri.toString());
                    InterstitialAd interstitialAd1 = myApp.getInterstitialAd();
                    if (interstitialAd1.isLoaded()) {
                        interstitialAd1.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                startActivity(intent1);
                            }
                        });
                        interstitialAd1.show();
                    } else {
                        startActivity(intent1);
                    }
                    break;

            }
        }
    }


    private void startPrivacyActivity() {
        startActivity(new Intent(this, PrivacyAc.class));
    }

    public void banners() {
        RelativeLayout adslyout = findViewById(R.id.adslyout);
        // The banner is created in code and placed inside the adslyout container of ac_home.
        AdView adView = new AdView(this);
        adView.setAdUnitId(AdMantoRo.ADMOB_BANNER);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adslyout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    private void showExitDialog() {
        // A new dialog is built on each back press, with no title bar and the dialog_exit layout.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        Button btRate = dialog.findViewById(R.id.bt_download);
        btRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Rating leaves the dialog open, so the user returns to it after visiting the
               // store.
               rateMe();
            }
        });
        Button btExit = dialog.findViewById(R.id.bt_exit);
        btExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        dialog.show();
    }



}
