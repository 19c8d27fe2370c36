package com.theartofdev.edmodo.cropper;

/*
 * Stands in for the crop screen of com.theartofdev.edmodo.cropper (an image cropper library that no
 * registry serves): shows the image and one button; the button saves the image as a JPEG file in the
 * app's cache and returns its file Uri. Back returns no result. The whole image is kept (no crop frame).
 * Needs an <activity> entry in the manifest.
 */

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private Bitmap image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button cropButton = new Button(this);
        CharSequence title = getIntent().getCharSequenceExtra(CropImage.EXTRA_BUTTON_TITLE);
        cropButton.setText(title != null ? title : getString(android.R.string.ok));
        cropButton.setOnClickListener(v -> saveAndFinish());
        root.addView(cropButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            image = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            image = null;
        }
        imageView.setImageBitmap(image);
    }

    private void saveAndFinish() {
        Intent result = new Intent();
        try {
            if (image == null) throw new IOException("The image could not be read");
            File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                image.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            result.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(out));
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            result.putExtra(CropImage.EXTRA_RESULT_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}
