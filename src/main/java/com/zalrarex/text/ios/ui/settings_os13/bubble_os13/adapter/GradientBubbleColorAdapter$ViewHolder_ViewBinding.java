/*
 * Binder for the gradient adapter's row holder. The constructor finds the row's required image
 * view by id in the given root view and stores it in the holder, and unbind clears it again.
 * Unbind works only once: it drops the holder first, so a second call throws an
 * IllegalStateException.
 */
package com.zalrarex.text.ios.ui.settings_os13.bubble_os13.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class GradientBubbleColorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GradientBubbleColorAdapter.ViewHolder target;

    @UiThread
    public GradientBubbleColorAdapter$ViewHolder_ViewBinding(GradientBubbleColorAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.viewGradientBubble = Utils.findRequiredViewAsType(view, R.id.view_gradient_bubble, "field 'viewGradientBubble'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GradientBubbleColorAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.viewGradientBubble = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
