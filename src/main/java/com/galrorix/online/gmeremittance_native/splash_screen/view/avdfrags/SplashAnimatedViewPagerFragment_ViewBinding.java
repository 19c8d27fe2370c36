/*
 * Connects the fragment's text and image fields to the views with matching ids under a given root,
 * and clears them again on unbind.
 */
package com.galrorix.online.gmeremittance_native.splash_screen.view.avdfrags;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class SplashAnimatedViewPagerFragment_ViewBinding implements Unbinder {
  private SplashAnimatedViewPagerFragment target;

  public SplashAnimatedViewPagerFragment_ViewBinding(
      SplashAnimatedViewPagerFragment target, View source) {
    this.target = target;

    // Throws if the root has no view with this id or the view is of another type.
    target.infoText = Utils.findRequiredViewAsType(source, R.id.gmeTextView2, "field 'infoText'", TextView.class);
    target.avdImageView = Utils.findRequiredViewAsType(source, R.id.avdMobileImage, "field 'avdImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashAnimatedViewPagerFragment target = this.target;
    // A second unbind throws, because the first call dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoText = null;
    target.avdImageView = null;
  }
}
