/*
 * Connects LockFragmentOS13's seven package-private view fields to views in its inflated layout by
 * id, and clears them in unbind. A second unbind throws IllegalStateException.
 */
package com.zalrarex.text.ios.ui.lock_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;
import com.nightonke.blurlockview.BlurLockView;

public class LockFragmentOS13_ViewBinding implements Unbinder {
    /**
     * Stays non-null until the first unbind; a null target marks the binding as cleared.
     */
    private LockFragmentOS13 target;

    @UiThread
    public LockFragmentOS13_ViewBinding(LockFragmentOS13 lockFragmentOS13, View view) {
        this.target = lockFragmentOS13;
        lockFragmentOS13.blurLockView = Utils.b(view, R.id.blur_lock_view, "field 'blurLockView'",
                BlurLockView.class);
        lockFragmentOS13.imageBg = Utils.b(view, R.id.image_main, "field 'imageBg'",
                ImageView.class);
        lockFragmentOS13.txtTitle = Utils.b(view, R.id.tvTabTitle, "field 'txtTitle'",
                TextView.class);
        lockFragmentOS13.imgBack = Utils.b(view, R.id.im_back, "field 'imgBack'",
                ImageView.class);
        lockFragmentOS13.txtBack = Utils.b(view, R.id.tv_back, "field 'txtBack'",
                TextView.class);
        // layoutBack and imgLock are bound from the two ids the fragment's onClick tests, so
        // renaming either id in the layout means changing both classes.
        lockFragmentOS13.layoutBack = Utils.b(view, R.id.llTabContentBack,
                "field 'layoutBack'", RelativeLayout.class);
        lockFragmentOS13.imgLock = Utils.b(view, R.id.image_enable_lock,
                "field 'imgLock'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LockFragmentOS13 lockFragmentOS13 = this.target;
        // target is nulled before the fields, so any later call finds it null and throws.
        if (lockFragmentOS13 != null) {
            this.target = null;
            lockFragmentOS13.blurLockView = null;
            lockFragmentOS13.imageBg = null;
            lockFragmentOS13.txtTitle = null;
            lockFragmentOS13.imgBack = null;
            lockFragmentOS13.txtBack = null;
            lockFragmentOS13.layoutBack = null;
            lockFragmentOS13.imgLock = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
