/*
 * Binds the three views of one theme row into ViewHolder fields by id and nulls them on unbind.
 * findRequiredViewAsType fails on a missing or wrongly typed view, and a second unbind throws
 * IllegalStateException.
 */
package com.zalrarex.text.ios.ui.settings_os13.theme_os13.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class ThemeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThemeAdapter.ViewHolder target;

  @UiThread
  public ThemeAdapter$ViewHolder_ViewBinding(ThemeAdapter.ViewHolder target, View view) {
    this.target = target;

    // The ViewHolder constructor binds before it colours nameTheme, so these fields are set by
    // then.
    target.nameTheme = Utils.findRequiredViewAsType(view, R.id.txt_theme_name, "field 'nameTheme'", TextView.class);
    target.imageTheme = Utils.findRequiredViewAsType(view, R.id.image_thumb, "field 'imageTheme'", ImageView.class);
    target.imageTick = Utils.findRequiredViewAsType(view, R.id.tick, "field 'imageTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTheme = null;
    target.imageTheme = null;
    target.imageTick = null;
  }
}
