/*
 * Downloads an image with OkHttp, shrinks it while decoding, crops it to a circle and shows it in
 * the given ImageView. download_url starts an asynchronous request, and the response is decoded on
 * the OkHttp callback thread. Only the finished bitmap is handed to the Activity's UI thread. The
 * cancelled flag is checked before the request, before decoding and again on the UI thread. A
 * failed request or decode leaves the ImageView unchanged.
 */
package io.torberen.torberen_android_framework.Utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.widget.ImageView;

import io.torberen.torberen_android_framework.Tls12SocketFactory;
import io.torberen.torberen_android_framework.View.Utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadImageTask {
    public DownloadImageTask(Activity activity, ImageView imageView) {
        super();
        this.imageView = imageView;
        this.activity = activity;
        // Screen density, passed to Utils.dpToPx to size the decoded image.
        density = Utils.getdensity(activity);
    }

    public interface DownloadImageResult {
        void onResult(Error error);
    }

    private Call call = null;

    /**
     * Doubles the sample size while both halved sides, divided by it, still exceed the target. For
     * an 800 x 1000 image and a 70 x 70 target the halves are 400 and 500, and the size goes 1, 2,
     * 4, 8. Then 400/8 = 50 is not above 70, so 8 is returned and the image decodes at about 100 x
     * 125.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Draws the bitmap through a clamped shader into a circle whose radius is half the shorter
     * side, centred on the output. Pixels outside the circle stay transparent in the new ARGB_8888
     * bitmap. A 120 x 80 input gives a radius of 40 centred at (60, 40). Returns null for a null
     * or recycled input, or on any error.
     */
    private Bitmap createCircularBitmap(Bitmap bitmap, int borderOffset) {
        if (bitmap == null || bitmap.isRecycled())
            return null;
        int imgWidth = bitmap.getWidth() + borderOffset;
        int imgHeight = bitmap.getHeight() + borderOffset;
        try {
            Bitmap output = Bitmap.createBitmap(imgWidth,
                    imgHeight,
                    Bitmap.Config.ARGB_8888);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);

            Canvas c = new Canvas(output);
            float bufferRadius = 0;
            if (imgWidth > imgHeight)
                bufferRadius = imgHeight / 2.0f;
            else
                bufferRadius = imgWidth / 2.0f;

            c.drawCircle(imgWidth / 2.0f,
                    imgHeight / 2.0f,
                    bufferRadius,
                    paint);

            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.argb(0, 0, 0, 0));
            paint.setStrokeWidth(borderOffset);
            // The stroke radius is pulled in by half the stroke width, so the whole border falls
            // inside the circle's edge.
            c.drawCircle(imgWidth / 2.0f,
                    imgHeight / 2.0f,
                    bufferRadius - borderOffset / 2.0f,
                    paint);

            return output;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private boolean cancelled = false;

    public void download_url(String url) {
        loadImage(url);
    }

    private Activity activity = null;
    private float density = 0;
    private void loadImage(String url) {
        // url must not be null. A bare scheme with no host is skipped without sending a request.
        if ((url.equals("https://")) || (url.equals("http://")) || cancelled)
            return;

        Request request = new Request.Builder().url(url).build();

        call = Tls12SocketFactory.getNewHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Skips decoding when there is no view or, from KitKat on, when the view is no
                    // longer attached to a window.
                    if ((imageView == null) ||
                            ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) &&
                            (!imageView.isAttachedToWindow())))
                        return;
                    if (cancelled) return;
                    byte[] bytes = response.body().bytes();
                     BitmapFactory.Options options = new BitmapFactory.Options();
                    int maxWidth = (Utils.dpToPx(80, density)) - Utils.dpToPx(10, density);
                    int maxHeight = (Utils.dpToPx(80, density)) - Utils.dpToPx(10, density);
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    // The first pass reads only the dimensions, so the sample size can be chosen
                    // before the full decode allocates pixels.
                    options2.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options2);
                    options2.inSampleSize = calculateInSampleSize(options2, maxHeight, maxWidth);
                    options2.inJustDecodeBounds = false;
                    final Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options2);
                    final Bitmap circular = createCircularBitmap(bmp, 0);
                    bmp.recycle();
                    // Views may only be touched on the UI thread, so the result is posted there
                    // and cancelled is checked again.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ((circular != null) && (!cancelled)) {
                                imageView.setImageBitmap(circular);
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Closes the response on every path, including the early returns.
                    response.close();
                }
            }
        });
    }

    private ImageView imageView;
}
