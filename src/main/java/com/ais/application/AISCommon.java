package com.ais.application;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Camera helper: the photo is written to one fixed file in the app's own storage, so every
 * instance hands out the same Uri.
 */
public class AISCommon {

    private final Activity activity;

    public AISCommon(Activity activity) {
        this.activity = activity;
    }

    public void getImageFromCamera(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getContentUriForCamera());
        // Lets the camera app write through the content Uri into this app's files dir; without it
        // the capture cannot save there.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public Uri getContentUriForCamera() {
        File image = new File(activity.getFilesDir(), "camera.jpg");
        // The authority must match the FileProvider declared for this package, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", image);
    }
}
