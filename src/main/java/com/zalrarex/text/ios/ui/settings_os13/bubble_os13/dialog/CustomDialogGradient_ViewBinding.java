/*
 * Binder for the gradient dialog. The constructor finds the required RecyclerView by id in the
 * given root view and stores it in the dialog, and unbind clears it. A second unbind call throws
 * IllegalStateException because the target was already dropped.
 */
package com.zalrarex.text.ios.ui.settings_os13.bubble_os13.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class CustomDialogGradient_ViewBinding implements Unbinder {
    private CustomDialogGradient target;

    @UiThread
    public CustomDialogGradient_ViewBinding(CustomDialogGradient CustomDialogGradient, View view) {
        this.target = CustomDialogGradient;
        CustomDialogGradient.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_bubble_gradient, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomDialogGradient CustomDialogGradient = this.target;
        if (CustomDialogGradient != null) {
            this.target = null;
            CustomDialogGradient.recyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
