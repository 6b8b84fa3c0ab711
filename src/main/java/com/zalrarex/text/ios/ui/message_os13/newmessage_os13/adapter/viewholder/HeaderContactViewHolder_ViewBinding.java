/*
 * Binds the single title view of a HeaderContactViewHolder and clears it on unbind.
 */
package com.zalrarex.text.ios.ui.message_os13.newmessage_os13.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class HeaderContactViewHolder_ViewBinding implements Unbinder {
  private HeaderContactViewHolder target;

  @UiThread
  public HeaderContactViewHolder_ViewBinding(HeaderContactViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txt_group, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the field means a repeated unbind throws rather than clearing twice.
    HeaderContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
