/*
 * Binds the name and number text views of a ContactFilterViewHolder by id and releases them in
 * unbind.
 */
package com.zalrarex.text.ios.ui.message_os13.newmessage_os13.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class ContactFilterViewHolder_ViewBinding implements Unbinder {
  private ContactFilterViewHolder target;

  @UiThread
  public ContactFilterViewHolder_ViewBinding(ContactFilterViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvItemContact, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvItemNumber, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so only the first unbind call succeeds and later ones throw.
    ContactFilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
  }
}
