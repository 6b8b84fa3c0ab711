/*
 * Fills the theme fragment's view fields from the inflated layout by id and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which fails when a view is absent or
 * has another type, naming the field in its message. unbind nulls the same thirteen fields and may
 * run only once for each binding.
 */
package com.zalrarex.text.ios.ui.settings_os13.theme_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;

public class ThemeFragmentOS13_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null marks a binding that has already been released.
   */
  private ThemeFragmentOS13 target;

  @UiThread
  public ThemeFragmentOS13_ViewBinding(ThemeFragmentOS13 target, View view) {
    this.target = target;

    // Field names do not follow the ids. layoutSetting comes from layout_main, txtSetting from
    // txt_message, and layoutBack from llTabContentBack, the id the fragment's onClick compares
    // against.
    target.layoutSetting = Utils.findRequiredViewAsType(view, R.id.layout_main, "field 'layoutSetting'", RelativeLayout.class);
    target.imageMain = Utils.findRequiredViewAsType(view, R.id.image_main, "field 'imageMain'", ImageView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(view, R.id.tabHome, "field 'layoutHeader'", LinearLayout.class);
    target.txtBack = Utils.findRequiredViewAsType(view, R.id.tv_back, "field 'txtBack'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(view, R.id.im_back, "field 'imgBack'", ImageView.class);
    target.layoutBack = Utils.findRequiredViewAsType(view, R.id.llTabContentBack, "field 'layoutBack'", RelativeLayout.class);
    target.txtSetting = Utils.findRequiredViewAsType(view, R.id.txt_message, "field 'txtSetting'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(view, R.id.tvTabTitle, "field 'txtTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.swipeBackLayout = Utils.findRequiredViewAsType(view, R.id.swipe_back, "field 'swipeBackLayout'", WxSwipeBackLayout.class);
    target.ryDefault = Utils.findRequiredViewAsType(view, R.id.ry_default, "field 'ryDefault'", RecyclerView.class);
    target.relativeLoad = Utils.findRequiredViewAsType(view, R.id.relative_load, "field 'relativeLoad'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.img_progress_load_theme, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeFragmentOS13 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind hits the
    // exception above.
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment must not touch these views
    // after unbind.
    target.layoutSetting = null;
    target.imageMain = null;
    target.layoutHeader = null;
    target.txtBack = null;
    target.imgBack = null;
    target.layoutBack = null;
    target.txtSetting = null;
    target.txtTitle = null;
    target.appBarLayout = null;
    target.swipeBackLayout = null;
    target.ryDefault = null;
    target.relativeLoad = null;
    target.progressBar = null;
  }
}
