/*
 * Binds the five views of a theme list row, found by id in the row layout, onto the fields of a
 * ThemeApiAdapter.ViewHolder, and clears them again on unbind. The constructor must run before
 * unbind, and a second unbind throws because the target is already null by then.
 */
package com.zalrarex.text.ios.ui.settings_os13.theme_os13.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

import pl.droidsonroids.gif.GifImageView;

public class ThemeApiAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ThemeApiAdapter.ViewHolder target;

    public ThemeApiAdapter$ViewHolder_ViewBinding(ThemeApiAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup requires the id to exist in the row and the view to have the given class;
        // the quoted field name labels the failure when either check misses.
        viewHolder.nameTheme = Utils.findRequiredViewAsType(view, R.id.txt_theme_name, "field 'nameTheme'", TextView.class);
        viewHolder.imageTheme = Utils.findRequiredViewAsType(view, R.id.image_thumb, "field 'imageTheme'", ImageView.class);
        viewHolder.txtDownloads = Utils.findRequiredViewAsType(view, R.id.txt_downloads, "field 'txtDownloads'", TextView.class);
        viewHolder.imageStateNew = Utils.findRequiredViewAsType(view, R.id.image_state_new, "field 'imageStateNew'", GifImageView.class);
        viewHolder.imageStateHot = Utils.findRequiredViewAsType(view, R.id.image_state_hot, "field 'imageStateHot'", GifImageView.class);
    }

    @Override
    public void unbind() {
        ThemeApiAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that any later unbind reaches the guard above
        // and throws.
        this.target = null;
        viewHolder.nameTheme = null;
        viewHolder.imageTheme = null;
        viewHolder.txtDownloads = null;
        viewHolder.imageStateNew = null;
        viewHolder.imageStateHot = null;
    }
}
