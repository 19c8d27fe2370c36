// Stands in for the Glide 3 copy bundled under com.dordavel.com.bumptech.glide (served by no registry):
// the animation a loaded resource may be shown with; the stand-in never animates, so it passes none.
package com.dordavel.com.bumptech.glide.request.animation;

public interface GlideAnimation<R> {
}
