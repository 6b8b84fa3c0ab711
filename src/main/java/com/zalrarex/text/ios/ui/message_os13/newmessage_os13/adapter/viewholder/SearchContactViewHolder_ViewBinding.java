/*
 * Binds the search EditText of a SearchContactViewHolder and clears it on unbind.
 */
package com.zalrarex.text.ios.ui.message_os13.newmessage_os13.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class SearchContactViewHolder_ViewBinding implements Unbinder {
  private SearchContactViewHolder target;

  @UiThread
  public SearchContactViewHolder_ViewBinding(SearchContactViewHolder target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.edtTabNewContact, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated unbind throws because target is already null.
    SearchContactViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
  }
}
