package com.alravan.smokecameraeditor;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Editor screen: shows the image that home hands over as the string extra "IMAGEURI".
 */
public class EditActivity extends DBActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_edit);
        ImageView image = findViewById(R.id.iv_image);
        image.setImageURI(Uri.parse(getIntent().getStringExtra("IMAGEURI")));
        banners1();
        // ScreensTest expects no interstitial on the first editor opening and one on the second.
        CountInterstitial();
    }
}
