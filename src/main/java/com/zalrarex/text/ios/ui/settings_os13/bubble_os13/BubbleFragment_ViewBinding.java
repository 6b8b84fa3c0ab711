/*
 * Connects BubbleFragment's view fields to the views of its inflated layout and disconnects them
 * again. The constructor looks up each of the 22 fields by resource id in source and writes it
 * straight into the fragment's package-private field. findRequiredViewAsType throws if a view is
 * missing or has another type, and the quoted field name appears in the message. unbind() works
 * only once per binding: it clears the stored fragment first, so a second call throws
 * IllegalStateException, and then sets every field back to null so the fragment keeps no views
 * after its layout is gone.
 */
package com.zalrarex.text.ios.ui.settings_os13.bubble_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class BubbleFragment_ViewBinding implements Unbinder {
  private BubbleFragment target;

  @UiThread
  public BubbleFragment_ViewBinding(BubbleFragment target, View source) {
    this.target = target;

    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.txtSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'txtSave'", TextView.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'txtBack'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imgBack'", ImageView.class);
    target.txtTitleDefault = Utils.findRequiredViewAsType(source, R.id.txt_title_bubble_default, "field 'txtTitleDefault'", TextView.class);
    target.txtTitleGradient = Utils.findRequiredViewAsType(source, R.id.txt_title_bubble_gradient, "field 'txtTitleGradient'", TextView.class);
    target.relativeBubbleDefault = Utils.findRequiredViewAsType(source, R.id.relative_bubble_default, "field 'relativeBubbleDefault'", RelativeLayout.class);
    target.relativeBubbleGradient = Utils.findRequiredViewAsType(source, R.id.relative_bubble_gradient, "field 'relativeBubbleGradient'", RelativeLayout.class);
    target.txtCustomGradient = Utils.findRequiredViewAsType(source, R.id.txt_custom_bubble_gradient, "field 'txtCustomGradient'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    // layout_2 is the second tappable area for the gradient choice, handled in onClick together
    // with relative_bubble_gradient.
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", RelativeLayout.class);
    // The back row is bound under llTabContentBack, the id that BubbleFragment.onClick checks for
    // back navigation.
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.llTabContentBack, "field 'layoutBack'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tvTabTitle, "field 'txtTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // findRequiredView does no type check here, because viewColorGradient is a plain View that
    // only receives a gradient background.
    target.viewColorGradient = Utils.findRequiredView(source, R.id.view_colors_gradient, "field 'viewColorGradient'");
    target.imgTick1 = Utils.findRequiredViewAsType(source, R.id.image_tick_1, "field 'imgTick1'", ImageView.class);
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.image_gift, "field 'imgGift'", ImageView.class);
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.image_tick, "field 'imgTick'", ImageView.class);
    target.linearBubbleGradient = Utils.findRequiredViewAsType(source, R.id.linear_bubble_gradient, "field 'linearBubbleGradient'", LinearLayout.class);
    target.txtBubble = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtBubble'", TextView.class);
    // These are the two preview bubbles whose text colours and tinted backgrounds
    // applyBubbleColors sets.
    target.txtInbox = Utils.findRequiredViewAsType(source, R.id.tv_item_message_sms_inbox, "field 'txtInbox'", TextView.class);
    target.txtSent = Utils.findRequiredViewAsType(source, R.id.tv_item_message_sms_sent, "field 'txtSent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BubbleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any second unbind fail at the check above instead of
    // touching the fragment again.
    this.target = null;

    target.imageBg = null;
    target.txtSave = null;
    target.txtBack = null;
    target.imgBack = null;
    target.txtTitleDefault = null;
    target.txtTitleGradient = null;
    target.relativeBubbleDefault = null;
    target.relativeBubbleGradient = null;
    target.txtCustomGradient = null;
    target.layoutMain = null;
    target.layout2 = null;
    target.layoutBack = null;
    target.txtTitle = null;
    target.appBarLayout = null;
    target.viewColorGradient = null;
    target.imgTick1 = null;
    target.imgGift = null;
    target.imgTick = null;
    target.linearBubbleGradient = null;
    target.txtBubble = null;
    target.txtInbox = null;
    target.txtSent = null;
  }
}
