/*
 * Binds ShareDialogOS13's horizontal RecyclerView and cancel TextView from source onto its
 * package-visible fields, and unbind nulls them so the dialog no longer holds its views; a second
 * unbind throws.
 */
package com.zalrarex.text.ios.ui.showimage_os13.dialog_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class ShareDialogOS13_ViewBinding implements Unbinder {
  private ShareDialogOS13 target;

  @UiThread
  public ShareDialogOS13_ViewBinding(ShareDialogOS13 target, View source) {
    this.target = target;

    // Both ids must exist in the bound view tree with the stated types, or the lookup throws an
    // exception naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_horizontal, "field 'recyclerView'", RecyclerView.class);
    target.txtCancelDialog = Utils.findRequiredViewAsType(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogOS13 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtCancelDialog = null;
  }
}
