/*
 * Fills four TextView fields of LayoutPolicy from a view tree and clears them again. The
 * constructor runs first; unbind may run only once, since it nulls its own target before clearing
 * the fields.
 */
package com.zalrarex.text.ios.ui.main_os13.layout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class LayoutPolicy_ViewBinding implements Unbinder {
  private LayoutPolicy target;

  @UiThread
  public LayoutPolicy_ViewBinding(LayoutPolicy target, View source) {
    this.target = target;

    // All four ids must resolve to a TextView under source. Otherwise construction throws, and the
    // fields after the failing one are not assigned.
    target.startMessageText = Utils.findRequiredViewAsType(source, R.id.txt_start_message, "field 'startMessageText'", TextView.class);
    target.policyText = Utils.findRequiredViewAsType(source, R.id.txt_policy, "field 'policyText'", TextView.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.txt_body, "field 'bodyText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutPolicy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw rather than null the
    // fields a second time.
    this.target = null;

    target.startMessageText = null;
    target.policyText = null;
    target.bodyText = null;
    target.titleText = null;
  }
}
