package com.ais.application;

import android.support.v7.app.AppCompatActivity;

/**
 * Base activity of the app's screens. It hands permission answers to PermissionUtils.
 */
public class ArthisoftActivity extends AppCompatActivity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, a listener waiting in PermissionUtils never hears the dialog's
        // answer.
        PermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
    }
}
