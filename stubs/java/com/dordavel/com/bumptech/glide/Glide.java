// Stands in for the Glide 3 copy bundled under com.dordavel.com.bumptech.glide (served by no registry).
// Only the chain the push notifications call: with(context).load(url).asBitmap().override(w, h).into(target);
// the image is loaded by the served Glide 4 (com.bumptech.glide) and handed to the Glide 3 style target.
package com.dordavel.com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dordavel.com.bumptech.glide.request.target.Target;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static class RequestManager {
        private final Context context;

        RequestManager(Context context) {
            this.context = context;
        }

        public DrawableTypeRequest load(String url) {
            return new DrawableTypeRequest(context, url);
        }
    }

    public static class DrawableTypeRequest {
        private final Context context;
        private final String url;

        DrawableTypeRequest(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public BitmapTypeRequest asBitmap() {
            return new BitmapTypeRequest(context, url);
        }
    }

    public static class BitmapTypeRequest {
        private final Context context;
        private final String url;
        private int width = com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;
        private int height = com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

        BitmapTypeRequest(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        public BitmapTypeRequest override(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Starts the load; the target hears only of a loaded bitmap, as the callers need. */
        public <T extends Target<Bitmap>> T into(T target) {
            com.bumptech.glide.Glide.with(context).asBitmap().load(url).override(width, height)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            target.onResourceReady(resource, null);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
            return target;
        }
    }
}
