/*
 * Fills the message row holder's view fields from its item view and clears them on unbind.
 * HomeMessageViewHolder's constructor reaches this class through ButterKnife.bind, so the fields
 * are usable once that call returns. unbind nulls them all and throws if called a second time.
 */
package com.zalrarex.text.ios.ui.home_os13.adapter_os13.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.swipemenulib.SwipeMenuLayout;
import com.zalrarex.text.ios.widget.view.AvatarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeMessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind nulls it, and a null here means the bindings are already cleared.
   */
  private HomeMessageViewHolder target;

  /**
   * Runs on the UI thread against the row's inflated view. Any id missing from source or of the
   * wrong class throws IllegalStateException naming the quoted field, so a layout change that
   * drops a view fails when the holder is created.
   */
  @UiThread
  public HomeMessageViewHolder_ViewBinding(HomeMessageViewHolder target, View source) {
    this.target = target;

    target.imAttach = Utils.findRequiredViewAsType(source, R.id.imHomeAttach, "field 'imAttach'", ImageView.class);
    target.imNew = Utils.findRequiredViewAsType(source, R.id.imHomeNewMessage, "field 'imNew'", ImageView.class);
    target.imNext = Utils.findRequiredViewAsType(source, R.id.imNext, "field 'imNext'", ImageView.class);
    target.imDel = Utils.findRequiredViewAsType(source, R.id.imHomeDelMessage, "field 'imDel'", ImageView.class);
    // The layout must declare imHomeMessage as a CircleImageView, because the holder loads both
    // photo bitmaps and fallback drawables into it.
    target.imTitle = Utils.findRequiredViewAsType(source, R.id.imHomeMessage, "field 'imTitle'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvHomeName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvHomeContent, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvHomeDate, "field 'tvDate'", TextView.class);
    // Untyped lookup: bind only sets the divider's background color, which any View supports.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.imageNotification = Utils.findRequiredViewAsType(source, R.id.image_notification, "field 'imageNotification'", ImageView.class);
    target.relativeDeleteItem = Utils.findRequiredViewAsType(source, R.id.relative_delete, "field 'relativeDeleteItem'", RelativeLayout.class);
    target.relativeLayoutItem = Utils.findRequiredViewAsType(source, R.id.relative_item, "field 'relativeLayoutItem'", RelativeLayout.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    target.textViewDelete = Utils.findRequiredViewAsType(source, R.id.txt_delete_thread, "field 'textViewDelete'", TextView.class);
    target.txtHideThread = Utils.findRequiredViewAsType(source, R.id.txt_hide_thread, "field 'txtHideThread'", TextView.class);
    target.relativeHideThread = Utils.findRequiredViewAsType(source, R.id.relative_hide_thread, "field 'relativeHideThread'", RelativeLayout.class);
    target.relativeContent = Utils.findRequiredViewAsType(source, R.id.relative_content, "field 'relativeContent'", RelativeLayout.class);
    // AvatarView is the app's own widget that draws the letter avatars, so the layout must use
    // that class here.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before resetting fields makes a repeated unbind throw instead of
    // running twice.
    HomeMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here. Keep both lists in step when adding or
    // removing a bound view.
    target.imAttach = null;
    target.imNew = null;
    target.imNext = null;
    target.imDel = null;
    target.imTitle = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvDate = null;
    target.viewDivider = null;
    target.imageNotification = null;
    target.relativeDeleteItem = null;
    target.relativeLayoutItem = null;
    target.swipeMenuLayout = null;
    target.textViewDelete = null;
    target.txtHideThread = null;
    target.relativeHideThread = null;
    target.relativeContent = null;
    target.avatarView = null;
    target.imgUser = null;
  }
}
