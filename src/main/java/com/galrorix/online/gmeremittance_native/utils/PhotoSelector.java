/*
 * Runs a picture pick for an activity. A request asks for the storage permission when needed and
 * then opens the system content picker. The activity's forwarded result callbacks copy the chosen
 * picture into a cache file. The caller's returnData is stored on request and handed back with
 * each outcome reported through the listener, so only one pick should be pending at a time.
 * Callbacks carrying other request codes are ignored.
 */
package com.galrorix.online.gmeremittance_native.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick a picture from the phone and hands it back as a file, together with the
 * data given when the pick was asked for. The activity forwards its onActivityResult and
 * onRequestPermissionsResult calls here.
 */
public class PhotoSelector<T> {

    public interface PhotoSelectorListener<T> {
        void onPhotoSelected(File file, T returnData);

        void onErrorOccured(String errorMessage, T returnData);

        void onPermissionDenied(String permissionName, T returnData);
    }

    /**
     * The forwarded callbacks are matched against these codes, so they must differ from any other
     * codes the same activity uses.
     */
    private static final int PICK_PHOTO_REQUEST_CODE = 4501;
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 4502;
    private static final String STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;

    private final Activity activity;
    private final PhotoSelectorListener<T> listener;
    /**
     * Each request overwrites this. A second request before the first result arrives makes both
     * outcomes carry the newer value.
     */
    private T returnData;

    public PhotoSelector(Activity activity, PhotoSelectorListener<T> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Starts a pick; returnData comes back with its result.
     */
    public void requestServiceWithReturnData(T returnData) {
        this.returnData = returnData;
        // From Android 13 the storage permission no longer exists for pictures; the picker needs none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(activity, STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{STORAGE_PERMISSION}, STORAGE_PERMISSION_REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != STORAGE_PERMISSION_REQUEST_CODE) {
            return;
        }
        // An empty grantResults, as when the permission dialog is dismissed, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGallery();
        } else {
            listener.onPermissionDenied(STORAGE_PERMISSION, returnData);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns here without calling the listener at all.
        if (requestCode != PICK_PHOTO_REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            listener.onErrorOccured("No picture was chosen", returnData);
            return;
        }
        // The picked content is copied rather than passed on, so the listener gets a plain file in
        // the app's cache, named by the current millisecond.
        File file = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new java.io.IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // Any failure while opening or copying, including a null stream, reaches the listener
            // with the exception's message, which may be null.
            listener.onErrorOccured(e.getMessage(), returnData);
            return;
        }
        // Reached only after both streams are closed by try-with-resources, so the file is fully
        // written.
        listener.onPhotoSelected(file, returnData);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_PHOTO_REQUEST_CODE);
    }
}
