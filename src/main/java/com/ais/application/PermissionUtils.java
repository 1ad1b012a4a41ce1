package com.ais.application;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for the storage permission that the gallery needs and tells the listener the answer.
 */
public class PermissionUtils {

    public interface OnRequestedPermissionListener {
        void onPermissionResult(int requestCode, boolean isGranted);
    }

    /**
     * Only one request waits at a time: a second request replaces the first listener, which then
     * never hears back.
     */
    private static OnRequestedPermissionListener pendingListener;

    /**
     * A granted permission is reported at once; otherwise the system dialog is shown and its answer
     * reaches the listener through ArthisoftActivity.onRequestPermissionsResult.
     */
    public static void requestPermission(Activity activity, int requestCode, OnRequestedPermissionListener listener) {
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionResult(requestCode, true);
        } else {
            pendingListener = listener;
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        OnRequestedPermissionListener listener = pendingListener;
        // Cleared before the call, so a repeated result reaches no stale listener; the request
        // code is passed on unchecked.
        pendingListener = null;
        if (listener != null) {
            // An empty grantResults, as when the dialog is interrupted, counts as denied.
            listener.onPermissionResult(requestCode,
                    grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
