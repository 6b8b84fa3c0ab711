/*
 * Extends the base fragment binding with the reply screen's close icon, title text and header
 * layout.
 */
package com.zalrarex.text.ios.ui.message_os13.reply_os13;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.message_os13.MessageBaseFragment_ViewBinding;

public class FragmentReplyMessageOS13_ViewBinding extends MessageBaseFragment_ViewBinding {
  private FragmentReplyMessageOS13 target;

  @UiThread
  public FragmentReplyMessageOS13_ViewBinding(FragmentReplyMessageOS13 target, View source) {
    // The base binding runs first and fills the inherited message views before this class's own
    // lookups, any of which throws if its id is missing.
    super(target, source);

    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'imgClose'", ImageView.class);
    target.txtNameNumber = Utils.findRequiredViewAsType(source, R.id.txt_name_number, "field 'txtNameNumber'", TextView.class);
    target.relativeReply = Utils.findRequiredViewAsType(source, R.id.relative_reply, "field 'relativeReply'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Own fields are cleared before super.unbind, so the base's null check and clearing run last;
    // a second call throws here first.
    FragmentReplyMessageOS13 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.txtNameNumber = null;
    target.relativeReply = null;

    super.unbind();
  }
}
