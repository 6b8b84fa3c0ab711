/*
 * Wires twenty-three views of the message screen into MessageBaseFragment: the message and gallery
 * lists, the camera and emoji tabs, the compose field with its send and count views, the emoji
 * pager and tabs, the drawing pad, and the delete controls. The constructor resolves every view
 * under the given root in one pass and assigns it to the fragment's fields. unbind nulls exactly
 * the same twenty-three fields and marks itself spent, so it may run only once for each binding.
 * Adding a view to the fragment means adding its lookup here and its clearing in unbind.
 */
package com.zalrarex.text.ios.ui.message_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleEditText;
import com.zalrarex.text.ios.widget.paint.MyPaint;
import com.zalrarex.text.ios.widget.view.MyViewPager;
import com.zalrarex.text.ios.widget.view.RecyclerViewMessage;

public class MessageBaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the one allowed unbind call.
   */
  private MessageBaseFragment target;

  @UiThread
  public MessageBaseFragment_ViewBinding(MessageBaseFragment target, View source) {
    this.target = target;

    // Custom widgets such as RecyclerViewMessage, AppleEditText, MyViewPager and MyPaint are
    // checked by class as well as by id. The layout must therefore declare these exact types, or a
    // subclass of them, at these ids, or construction throws.
    target.recyclerViewMessage = Utils.findRequiredViewAsType(source, R.id.recycler_view_message, "field 'recyclerViewMessage'", RecyclerViewMessage.class);
    target.recyclerViewGallery = Utils.findRequiredViewAsType(source, R.id.recycler_view_gallery, "field 'recyclerViewGallery'", RecyclerView.class);
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.im_tab_camera, "field 'imgCamera'", ImageView.class);
    target.imgTabEmoji = Utils.findRequiredViewAsType(source, R.id.im_tab_emoji, "field 'imgTabEmoji'", ImageView.class);
    target.relativeMMSImage = Utils.findRequiredViewAsType(source, R.id.rl_mms_image, "field 'relativeMMSImage'", RelativeLayout.class);
    // Field names and id names do not line up here. For example, imgSelected comes from
    // imTabTextMms and imgCloseImage from imTabTextClose. The quoted field string only feeds the
    // error message; the lookup itself uses the id alone.
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.imTabTextMms, "field 'imgSelected'", ImageView.class);
    target.imgCloseImage = Utils.findRequiredViewAsType(source, R.id.imTabTextClose, "field 'imgCloseImage'", ImageView.class);
    target.imgCloseImagePaint = Utils.findRequiredViewAsType(source, R.id.imTabTextClosePaint, "field 'imgCloseImagePaint'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edtTabText, "field 'editText'", AppleEditText.class);
    target.imgSend = Utils.findRequiredViewAsType(source, R.id.im_sent, "field 'imgSend'", ImageView.class);
    target.imgSendVoid = Utils.findRequiredViewAsType(source, R.id.im_sent_void, "field 'imgSendVoid'", ImageView.class);
    target.txtCountText = Utils.findRequiredViewAsType(source, R.id.tvCountText, "field 'txtCountText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    target.linearEmoji = Utils.findRequiredViewAsType(source, R.id.linear_emoji, "field 'linearEmoji'", LinearLayout.class);
    target.relativeShowMedia = Utils.findRequiredViewAsType(source, R.id.relative_show_media, "field 'relativeShowMedia'", RelativeLayout.class);
    // The view at tab_layout must be a support-design TabLayout; a plain ViewGroup at that id
    // fails the type check.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.layoutPaint = Utils.findRequiredViewAsType(source, R.id.rl_mms_paint, "field 'layoutPaint'", RelativeLayout.class);
    target.myPaint = Utils.findRequiredViewAsType(source, R.id.view_mms_paint, "field 'myPaint'", MyPaint.class);
    target.layoutEnter = Utils.findRequiredViewAsType(source, R.id.layout_enter, "field 'layoutEnter'", RelativeLayout.class);
    target.layoutEnterMessage = Utils.findRequiredViewAsType(source, R.id.llTabText, "field 'layoutEnterMessage'", LinearLayout.class);
    target.imageSim = Utils.findRequiredViewAsType(source, R.id.im_sim, "field 'imageSim'", ImageView.class);
    target.relativeDelete = Utils.findRequiredViewAsType(source, R.id.relative_delete, "field 'relativeDelete'", RelativeLayout.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageBaseFragment target = this.target;
    // A repeated unbind call throws here, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references into the bound view tree. Any fragment code that
    // runs after unbind and reads these fields gets null.
    target.recyclerViewMessage = null;
    target.recyclerViewGallery = null;
    target.imgCamera = null;
    target.imgTabEmoji = null;
    target.relativeMMSImage = null;
    target.imgSelected = null;
    target.imgCloseImage = null;
    target.imgCloseImagePaint = null;
    target.editText = null;
    target.imgSend = null;
    target.imgSendVoid = null;
    target.txtCountText = null;
    target.viewPager = null;
    target.linearEmoji = null;
    target.relativeShowMedia = null;
    target.tabLayout = null;
    target.layoutPaint = null;
    target.myPaint = null;
    target.layoutEnter = null;
    target.layoutEnterMessage = null;
    target.imageSim = null;
    target.relativeDelete = null;
    target.imgDelete = null;
  }
}
