/*
 * Connects a message row holder to its views. The constructor fills each of the holder's ten view
 * fields by calling a_2.b with the row's root view, a layout id, a field description and the
 * expected view class, and unbind sets the same ten fields back to null. One binding object serves
 * one holder and can be unbound only once.
 */
package com.zalrarex.text.ios.ui.message_os13.adapter_os13.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.view.CustomTimeTextView;
import com.zalrarex.text.ios.widget.view.MessageView;

public class MessageViewHolderOS13_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the bindings as cleared.
   */
  private MessageViewHolderOS13 target;

  @UiThread
  public MessageViewHolderOS13_ViewBinding(MessageViewHolderOS13 target, View source) {
    this.target = target;

    target.tvTime = a_2.b(source, R.id.tv_item_message_time, "field 'tvTime'", CustomTimeTextView.class);
    target.tvDate = a_2.b(source, R.id.tv_item_message_date, "field 'tvDate'", TextView.class);
    target.imMms = a_2.b(source, R.id.im_item_message_mms, "field 'imMms'", ImageView.class);
    target.tvContent = a_2.b(source, R.id.tv_item_message_sms, "field 'tvContent'", MessageView.class);
    target.imgLike = a_2.b(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.imgSim = a_2.b(source, R.id.img_sim, "field 'imgSim'", ImageView.class);
    target.imgViewRemove = a_2.b(source, R.id.img_remove_message, "field 'imgViewRemove'", ImageView.class);
    target.rlChange = a_2.b(source, R.id.rl_item_message_change, "field 'rlChange'", RelativeLayout.class);
    target.linearDate = a_2.b(source, R.id.linear_date, "field 'linearDate'", LinearLayout.class);
    target.imgSticker = a_2.b(source, R.id.img_sticker_message, "field 'imgSticker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageViewHolderOS13 target = this.target;
    // A second unbind call fails here because the first call already nulled target, so the
    // holder's fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvDate = null;
    target.imMms = null;
    target.tvContent = null;
    target.imgLike = null;
    target.imgSim = null;
    target.imgViewRemove = null;
    target.rlChange = null;
    target.linearDate = null;
    target.imgSticker = null;
  }
}
