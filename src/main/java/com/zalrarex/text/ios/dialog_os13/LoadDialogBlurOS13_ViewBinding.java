/*
 * Does the same for LoadDialogBlurOS13 and its single txtLoading field. The constructor fills it
 * from txt_loading as a TextView, and unbind nulls it and the target, throwing if called again.
 */
package com.zalrarex.text.ios.dialog_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class LoadDialogBlurOS13_ViewBinding implements Unbinder {
    private LoadDialogBlurOS13 target;

    @UiThread
    public LoadDialogBlurOS13_ViewBinding(LoadDialogBlurOS13 target, View source) {
        this.target = target;

        target.txtLoading = Utils.b(source, R.id.txt_loading, "field 'txtLoading'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoadDialogBlurOS13 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtLoading = null;

        this.target = null;
    }
}
