package com.galrorix.online.gmeremittance_native.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Small pictures of the photos the user picks: plain thumbnails and blurred ones (for documents
 * shown on screen).
 */
public class ImageUtils {

    private static final int BLUR_RADIUS = 8;

    /**
     * The image file scaled to fit within width x height (aspect kept); null when it cannot be
     * read.
     */
    public static Bitmap generateThumbnailFromImageFile(String imagePath, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(imagePath, options);
        if (decoded == null) {
            return null;
        }
        float scale = Math.min((float) width / decoded.getWidth(), (float) height / decoded.getHeight());
        if (scale >= 1f) {
            return decoded;
        }
        return Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * scale)),
                Math.max(1, Math.round(decoded.getHeight() * scale)), true);
    }

    /**
     * A blurred thumbnail (height x width at most) of the image file; null when it cannot be read.
     */
    public static Bitmap blur(Context context, String imagePath, int height, int width) {
        Bitmap thumbnail = generateThumbnailFromImageFile(imagePath, width, height);
        if (thumbnail == null) {
            return null;
        }
        return boxBlur(thumbnail.copy(Bitmap.Config.ARGB_8888, true), BLUR_RADIUS);
    }

    /**
     * A horizontal then vertical box blur of the given radius, done in place.
     */
    private static Bitmap boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        blurPass(pixels, out, w, h, radius, true);
        blurPass(out, pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += (p >>> 24);
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                out[index] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }
}
