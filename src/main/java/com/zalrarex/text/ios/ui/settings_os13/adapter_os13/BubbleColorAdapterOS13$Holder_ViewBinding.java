/*
 * Links a BubbleColorAdapterOS13.Holder to its layout: the constructor finds the circular image
 * view with id iv_color and stores it in the holder, and unbind later clears both the stored
 * holder and that field. A second unbind finds target already null and throws
 * IllegalStateException.
 */
package com.zalrarex.text.ios.ui.settings_os13.adapter_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BubbleColorAdapterOS13$Holder_ViewBinding implements Unbinder {
    private BubbleColorAdapterOS13.Holder target;

    @UiThread
    public BubbleColorAdapterOS13$Holder_ViewBinding(BubbleColorAdapterOS13.Holder holder, View view) {
        this.target = holder;
        holder.mAlbumImage = Utils.findRequiredViewAsType(view, R.id.iv_color, "field 'mAlbumImage'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BubbleColorAdapterOS13.Holder holder = this.target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.mAlbumImage = null;
    }
}
