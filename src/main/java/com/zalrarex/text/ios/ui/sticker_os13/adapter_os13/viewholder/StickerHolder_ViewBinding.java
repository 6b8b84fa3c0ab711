/*
 * Attaches StickerHolder's icon field from the source view by R.id.image_icon when constructed,
 * and clears it again in unbind.
 */
package com.zalrarex.text.ios.ui.sticker_os13.adapter_os13.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class StickerHolder_ViewBinding implements Unbinder {
    private StickerHolder target;

    @UiThread
    public StickerHolder_ViewBinding(StickerHolder target, View source) {
        // Kept so unbind can reach the same holder later.
        this.target = target;

        target.imgIcon = Utils.b(source, R.id.image_icon, "field 'imgIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StickerHolder target = this.target;
        // A second unbind call throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIcon = null;
    }
}
