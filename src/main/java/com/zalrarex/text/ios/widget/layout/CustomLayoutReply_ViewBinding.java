/*
 * Attaches five CustomLayoutReply fields (close icon, name and content text, scroll view and card)
 * from the source view by resource id when constructed, and nulls them all in unbind. The target
 * reference is dropped before the fields are cleared, so a binding can be released only once.
 */
package com.zalrarex.text.ios.widget.layout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.view.ScrollViewExt;

public class CustomLayoutReply_ViewBinding implements Unbinder {
    private CustomLayoutReply target;

    @UiThread
    public CustomLayoutReply_ViewBinding(CustomLayoutReply target, View source) {
        // Held so unbind can clear the fields on this same instance.
        this.target = target;

        target.imClose = Utils.b(source, R.id.imLayoutClose, "field 'imClose'", ImageView.class);
        target.tvName = Utils.b(source, R.id.tvLayoutName, "field 'tvName'", TextView.class);
        target.tvContent = Utils.b(source, R.id.tvLayoutContent, "field 'tvContent'", TextView.class);
        target.scrollView = Utils.b(source, R.id.scroll, "field 'scrollView'", ScrollViewExt.class);
        target.cardView = Utils.b(source, R.id.card_view, "field 'cardView'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomLayoutReply target = this.target;
        // Calling unbind twice throws here, since a null target marks the bindings as already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the target's references to the bound views.
        target.imClose = null;
        target.tvName = null;
        target.tvContent = null;
        target.scrollView = null;
        target.cardView = null;
    }
}
