/*
 * Loads the URL bound as lucky_draw_img_url into the ImageView with Glide using fitCenter; a null
 * URL leaves the view unchanged.
 */
package com.galrorix.online.gmeremittance_native.dialog.view

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

@BindingAdapter("lucky_draw_img_url")
fun setImg(
    view: ImageView,
    url: String?
) {
    url?.let {
        Glide.with(view.context)
            .load(it)
            .fitCenter()
            .into(view)
    }
}
