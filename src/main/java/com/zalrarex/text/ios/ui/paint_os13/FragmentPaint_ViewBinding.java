/*
 * Binds FragmentPaint's drawing surface and its three control images by looking each one up by id
 * in a source view and casting it, and clears those fields again on unbind.
 */
package com.zalrarex.text.ios.ui.paint_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.paint.MyPaint;

public class FragmentPaint_ViewBinding implements Unbinder {
  private FragmentPaint target;

  @UiThread
  public FragmentPaint_ViewBinding(FragmentPaint target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type. The quoted field name goes into that message.
    target.myPaint = Utils.findRequiredViewAsType(source, R.id.view_fragment_paint, "field 'myPaint'", MyPaint.class);
    target.imBigPaint = Utils.findRequiredViewAsType(source, R.id.im_paint_top, "field 'imBigPaint'", ImageView.class);
    target.imSentTabMedia = Utils.findRequiredViewAsType(source, R.id.im_paint_sent, "field 'imSentTabMedia'", ImageView.class);
    target.imClearPaint = Utils.findRequiredViewAsType(source, R.id.im_clear_paint, "field 'imClearPaint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPaint target = this.target;
    // A second unbind fails here. The target reference is cleared first, then each bound field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPaint = null;
    target.imBigPaint = null;
    target.imSentTabMedia = null;
    target.imClearPaint = null;
  }
}
