package com.galrorix.online.gmeremittance_native.utils.other;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * Helpers of the older profile and social screens: images, names and the way home.
 */
public class Utility {

    private static final int MAX_NAME_LENGTH = 20;

    private static final String HOME_ACTIVITY = "com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2";

    public static void showImageFromServer(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    public static void showImageFromServerCache(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void showImageFromBitmap(Context context, ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Shows the drawable (a sample picture) in a dialog under the title (may be null).
     */
    public static void showImageDialog(Context context, String title, int drawableRes) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setImageResource(drawableRes);
        showImageInDialog(context, title, imageView);
    }

    /**
     * Shows the picture at url in a dialog under the title.
     */
    public static void showImageFromServerDialog(Context context, String title, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        showImageFromServer(context, imageView, url);
        showImageInDialog(context, title, imageView);
    }

    private static void showImageInDialog(Context context, String title, ImageView imageView) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(imageView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Goes back to the home screen, closing the screens above it.
     */
    public static void intetToHome(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, HOME_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * First, middle and last name joined by spaces, leaving out the empty ones.
     */
    public static String getName(String firstName, String middleName, String lastName) {
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{firstName, middleName, lastName}) {
            if (part != null && !part.trim().isEmpty()) {
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(part.trim());
            }
        }
        return name.toString();
    }

    /**
     * Text longer than 20 characters is cut to 20 followed by "..."; null gives "".
     */
    public static String checkEllipsize(String text) {
        if (text == null) {
            return "";
        }
        return text.length() > MAX_NAME_LENGTH ? text.substring(0, MAX_NAME_LENGTH) + "..." : text;
    }

    /**
     * The file extension of the content ("jpg", "gif"...), or null when it is unknown.
     */
    public static String getMimeType(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        }
        String path = uri.getPath();
        return path == null ? null : MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
    }
}
