/*
 * Fills the four view fields of an AddContactViewHolder from an item view and clears them again on
 * unbind.
 */
package com.zalrarex.text.ios.ui.message_os13.newmessage_os13.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class AddContactViewHolder_ViewBinding implements Unbinder {
  private AddContactViewHolder target;

  @UiThread
  public AddContactViewHolder_ViewBinding(AddContactViewHolder target, View source) {
    this.target = target;

    target.imgCircle1 = Utils.findRequiredViewAsType(source, R.id.img_circle_1, "field 'imgCircle1'", ImageView.class);
    target.imgCircle2 = Utils.findRequiredViewAsType(source, R.id.img_circle_2, "field 'imgCircle2'", ImageView.class);
    target.txtNameContact = Utils.findRequiredViewAsType(source, R.id.txt_name_contact, "field 'txtNameContact'", TextView.class);
    target.txtComma = Utils.findRequiredViewAsType(source, R.id.txt_comma, "field 'txtComma'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw instead of running twice, and
    // nulling the fields drops the holder's references to the views.
    AddContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCircle1 = null;
    target.imgCircle2 = null;
    target.txtNameContact = null;
    target.txtComma = null;
  }
}
