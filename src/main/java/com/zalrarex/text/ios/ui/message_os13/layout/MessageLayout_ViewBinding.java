/*
 * ButterKnife binding for MessageLayout. The constructor finds the recycler view by id and stores
 * it in the layout's field. unbind clears both that field and the target, so each binding can be
 * released only once.
 */
package com.zalrarex.text.ios.ui.message_os13.layout;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.view.RecyclerViewMessage;

public class MessageLayout_ViewBinding implements Unbinder {
  private MessageLayout target;

  public MessageLayout_ViewBinding(MessageLayout target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or the view is not a
    // RecyclerViewMessage.
    target.recyclerViewMessage = Utils.findRequiredViewAsType(view, R.id.recycler_view_message, "field 'recyclerViewMessage'", RecyclerViewMessage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLayout target = this.target;
    // A second call to unbind finds the target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerViewMessage = null;
  }
}
