// Stands in for the Glide 3 copy bundled under com.dordavel.com.bumptech.glide (served by no registry):
// what a load hands its result to.
package com.dordavel.com.bumptech.glide.request.target;

import com.dordavel.com.bumptech.glide.request.animation.GlideAnimation;

public interface Target<R> {

    void onResourceReady(R resource, GlideAnimation<? super R> glideAnimation);
}
