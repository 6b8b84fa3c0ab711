/*
 * Connects FontFragmentOS13's package-private view fields to views in the inflated layout and
 * clears them again on unbind. The constructor gives each field the value Utils.b returns for the
 * source view, a layout id, a description and the expected class. The unbind method sets every one
 * of those fields back to null. An instance handles one fragment for one bind/unbind cycle.
 */
package com.zalrarex.text.ios.ui.settings_os13.font_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class FontFragmentOS13_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as used up.
   */
  private FontFragmentOS13 target;

  @UiThread
  public FontFragmentOS13_ViewBinding(FontFragmentOS13 target, View source) {
    this.target = target;

    target.imageBg = Utils.b(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.txtSave = Utils.b(source, R.id.tv_save, "field 'txtSave'", TextView.class);
    target.txtBack = Utils.b(source, R.id.tv_back, "field 'txtBack'", TextView.class);
    target.imgBack = Utils.b(source, R.id.im_back, "field 'imgBack'", ImageView.class);
    target.layoutBack = Utils.b(source, R.id.llTabContentBack, "field 'layoutBack'", LinearLayout.class);
    // The header view txt_header is the one that gets the typeface; txt_title_font is a separate
    // label bound to titleFont.
    target.txtTitleFont = Utils.b(source, R.id.txt_header, "field 'txtTitleFont'", TextView.class);
    // The preview text comes from txt_test, the view that image_font hides when the font list
    // opens.
    target.txtContentFont = Utils.b(source, R.id.txt_test, "field 'txtContentFont'", TextView.class);
    target.txtTitleSize = Utils.b(source, R.id.txt_title_size, "field 'txtTitleSize'", TextView.class);
    target.txtTitleColor = Utils.b(source, R.id.txt_title_color, "field 'txtTitleColor'", TextView.class);
    target.txtLarge = Utils.b(source, R.id.txt_large, "field 'txtLarge'", TextView.class);
    target.txtMediumLarge = Utils.b(source, R.id.txt_medium_large, "field 'txtMediumLarge'", TextView.class);
    target.txtMedium = Utils.b(source, R.id.txt_medium, "field 'txtMedium'", TextView.class);
    target.txtMediumSmall = Utils.b(source, R.id.txt_medium_small, "field 'txtMediumSmall'", TextView.class);
    target.txtSmall = Utils.b(source, R.id.txt_small, "field 'txtSmall'", TextView.class);
    target.layoutFont = Utils.b(source, R.id.layout_font, "field 'layoutFont'", LinearLayout.class);
    // recycler_font is the color carousel, not the font list; the font list is lv_font.
    target.recyclerView = Utils.b(source, R.id.recycler_font, "field 'recyclerView'", RecyclerView.class);
    target.lvFont = Utils.b(source, R.id.lv_font, "field 'lvFont'", RecyclerView.class);
    target.imageFont = Utils.b(source, R.id.image_font, "field 'imageFont'", ImageView.class);
    target.layoutMain = Utils.b(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
    target.layout1 = Utils.b(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.b(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.b(source, R.id.layout_3, "field 'layout3'", LinearLayout.class);
    target.titleFont = Utils.b(source, R.id.txt_title_font, "field 'titleFont'", TextView.class);
    target.progressBar = Utils.b(source, R.id.img_progress, "field 'progressBar'", ProgressBar.class);
    target.txtFontDefault = Utils.b(source, R.id.txt_font_default, "field 'txtFontDefault'", TextView.class);
    target.relativeTabHome = Utils.b(source, R.id.tabHome, "field 'relativeTabHome'", RelativeLayout.class);
    target.relative_action_bar = Utils.b(source, R.id.relative_action_bar, "field 'relative_action_bar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontFragmentOS13 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops references to the view tree, so the fragment must not touch views after
    // unbinding.
    target.imageBg = null;
    target.txtSave = null;
    target.txtBack = null;
    target.imgBack = null;
    target.layoutBack = null;
    target.txtTitleFont = null;
    target.txtContentFont = null;
    target.txtTitleSize = null;
    target.txtTitleColor = null;
    target.txtLarge = null;
    target.txtMediumLarge = null;
    target.txtMedium = null;
    target.txtMediumSmall = null;
    target.txtSmall = null;
    target.layoutFont = null;
    target.recyclerView = null;
    target.lvFont = null;
    target.imageFont = null;
    target.layoutMain = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.titleFont = null;
    target.progressBar = null;
    target.txtFontDefault = null;
    target.relativeTabHome = null;
    target.relative_action_bar = null;
  }
}
