/*
 * Binds the two image views of a GradientColorAdapter.GradientViewHolder to its inflated item view
 * and releases them again. The constructor looks up img_gradient_color and img_gallery by id and
 * throws if either is missing or has the wrong type. unbind() clears the stored holder first, so a
 * second call fails with IllegalStateException, and then nulls both fields.
 */
package com.zalrarex.text.ios.ui.settings_os13.background_os13.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class GradientColorAdapter$GradientViewHolder_ViewBinding implements Unbinder {
  private GradientColorAdapter.GradientViewHolder target;

  @UiThread
  public GradientColorAdapter$GradientViewHolder_ViewBinding(GradientColorAdapter.GradientViewHolder target,
      View source) {
    this.target = target;

    target.imgGradientColor = Utils.findRequiredViewAsType(source, R.id.img_gradient_color, "field 'imgGradientColor'", ImageView.class);
    target.imgGallery = Utils.findRequiredViewAsType(source, R.id.img_gallery, "field 'imgGallery'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradientColorAdapter.GradientViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGradientColor = null;
    target.imgGallery = null;
  }
}
