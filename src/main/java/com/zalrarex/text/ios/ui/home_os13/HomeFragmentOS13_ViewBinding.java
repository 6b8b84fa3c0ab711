/*
 * Binds the home fragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each id in the source view, checks it against the field's declared class
 * and stores it directly into the fragment's fields, so those fields can't be private. unbind
 * resets every field to null and uses its own target field as a one-shot flag. Each instance
 * therefore allows exactly one bind followed by at most one unbind.
 */
package com.zalrarex.text.ios.ui.home_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.view.NativeAdView;
import com.zalrarex.text.ios.widget.view.RealtimeBlurView;

public class HomeFragmentOS13_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this instance fills. The constructor sets it once, and unbind nulls it
   * so that it also marks the binding as cleared.
   */
  private HomeFragmentOS13 target;

  /**
   * Must run on the UI thread once source has been inflated. Each required lookup throws
   * IllegalStateException when the id is absent from source or the view isn't of the requested
   * class, and the quoted field description goes into the message. A layout missing any of these
   * ids fails here instead of leaving a null field behind.
   */
  @UiThread
  public HomeFragmentOS13_ViewBinding(HomeFragmentOS13 target, View source) {
    this.target = target;

    // Lookups run in the order written, so the first missing or mistyped view aborts the
    // constructor and leaves every later field unassigned.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvTabEdit, "field 'tvEdit'", TextView.class);
    target.rlDel = Utils.findRequiredViewAsType(source, R.id.rlHomeCancel, "field 'rlDel'", RelativeLayout.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", RelativeLayout.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tvHomeDel, "field 'tvDel'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvHomeAll, "field 'tvAll'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tvTabTitle, "field 'txtTitle'", TextView.class);
    target.txtSearchThreadMessage = Utils.findRequiredViewAsType(source, R.id.txt_search_thread_message, "field 'txtSearchThreadMessage'", TextView.class);
    target.imageSettingColor = Utils.findRequiredViewAsType(source, R.id.imTabSettingColor, "field 'imageSettingColor'", ImageView.class);
    target.imageTabNewSmsColor = Utils.findRequiredViewAsType(source, R.id.imTabNewSmsColor, "field 'imageTabNewSmsColor'", ImageView.class);
    // The ids and field names follow no single pattern: the title id fills layoutTitle, while
    // txtTitle comes from tvTabTitle. Check the id whenever either side changes.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'layoutTitle'", LinearLayout.class);
    target.layoutTool = Utils.findRequiredViewAsType(source, R.id.tabHome, "field 'layoutTool'", RelativeLayout.class);
    target.relativeToolBar = Utils.findRequiredViewAsType(source, R.id.relative_tool_bar, "field 'relativeToolBar'", RelativeLayout.class);
    target.txtMes = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMes'", TextView.class);
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imageSearch'", ImageView.class);
    target.imageSearch1 = Utils.findRequiredViewAsType(source, R.id.img_search_1, "field 'imageSearch1'", ImageView.class);
    target.txtRegister = Utils.findRequiredViewAsType(source, R.id.txt_register, "field 'txtRegister'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.recyclerViewHome = Utils.findRequiredViewAsType(source, R.id.recycler_view_home, "field 'recyclerViewHome'", RecyclerView.class);
    // viewBottom uses the untyped lookup, so the id only has to exist, and the view is stored as a
    // plain View.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.relativeSearch = Utils.findRequiredViewAsType(source, R.id.relative_search, "field 'relativeSearch'", RelativeLayout.class);
    target.edtSearchThreadMessage = Utils.findRequiredViewAsType(source, R.id.edt_search_thread_message, "field 'edtSearchThreadMessage'", EditText.class);
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.tvTabCancel, "field 'txtCancel'", TextView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.imgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    // The blur and native ad views are the app's own widget classes, so the layout must declare
    // these classes or subclasses of them, or the cast check throws.
    target.realtimeBlurView = Utils.findRequiredViewAsType(source, R.id.real_time_blur, "field 'realtimeBlurView'", RealtimeBlurView.class);
    target.imgRemoveAds = Utils.findRequiredViewAsType(source, R.id.img_remove_ads, "field 'imgRemoveAds'", ImageView.class);
    target.nativeAdView = Utils.findRequiredViewAsType(source, R.id.nativeAdView, "field 'nativeAdView'", NativeAdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets this.target be cleared before the field resets, so a second
    // unbind finds null and throws instead of running again.
    HomeFragmentOS13 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here. A field added to one list must also
    // go into the other, or the fragment keeps a view reference after unbinding.
    target.tvEdit = null;
    target.rlDel = null;
    target.layoutEdit = null;
    target.tvDel = null;
    target.tvAll = null;
    target.appBarLayout = null;
    target.txtTitle = null;
    target.txtSearchThreadMessage = null;
    target.imageSettingColor = null;
    target.imageTabNewSmsColor = null;
    target.layoutTitle = null;
    target.layoutTool = null;
    target.relativeToolBar = null;
    target.txtMes = null;
    target.imageSearch = null;
    target.imageSearch1 = null;
    target.txtRegister = null;
    target.coordinatorLayout = null;
    target.recyclerViewHome = null;
    target.viewBottom = null;
    target.relativeSearch = null;
    target.edtSearchThreadMessage = null;
    target.txtCancel = null;
    target.layoutSearch = null;
    target.collapsingToolbarLayout = null;
    target.imgCancel = null;
    target.realtimeBlurView = null;
    target.imgRemoveAds = null;
    target.nativeAdView = null;
  }
}
