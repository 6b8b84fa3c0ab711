/*
 * Binds the views of ShowImageActivityOS13's layout to its fields: the constructor looks up four
 * views by id in source and stores them on target, and unbind clears them again.
 */
package com.zalrarex.text.ios.ui.showimage_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalrarex.text.ios.R;

import pl.droidsonroids.gif.GifImageView;

public class ShowImageActivityOS13_ViewBinding implements Unbinder {
  private ShowImageActivityOS13 target;

  @UiThread
  public ShowImageActivityOS13_ViewBinding(ShowImageActivityOS13 target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so the layout must hold all four views.
    target.txtDone = Utils.findRequiredViewAsType(source, R.id.txt_done, "field 'txtDone'", TextView.class);
    target.imgShowImage = Utils.findRequiredViewAsType(source, R.id.img_show_image, "field 'imgShowImage'", PhotoView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
      target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImageActivityOS13 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind finds null and throws.
    this.target = null;

    target.txtDone = null;
    target.imgShowImage = null;
    target.imgShare = null;
    target.imgGif = null;
  }
}
