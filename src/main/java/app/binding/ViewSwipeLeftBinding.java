/*
 * Abstract binding for a swipe-left action panel holding delete, pin and notify images plus five
 * separator views. The constructor stores each view once. The static inflate helpers build
 * view_swipe_left with the default or a given component and return the binding, so callers reach
 * the views through these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public abstract class ViewSwipeLeftBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageView imgPin;
    @NonNull
    public final ImageView imgNotify;
    @NonNull
    public final View viewLine1;
    @NonNull
    public final View viewLine2;
    @NonNull
    public final View viewLine3;
    @NonNull
    public final View viewLine4;
    @NonNull
    public final View viewLine5;

    protected ViewSwipeLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView imgDelete, ImageView imgPin, ImageView imgNotify,
                               View viewLine1, View viewLine2, View viewLine3,
                               View viewLine4, View viewLine5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDelete = imgDelete;
        this.imgPin = imgPin;
        this.imgNotify = imgNotify;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
        this.viewLine5 = viewLine5;
    }

    @NonNull
    public static ViewSwipeLeftBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSwipeLeftBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_swipe_left under root, attaching only when attachToRoot is true, and
        // returns the binding as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_swipe_left, root, attachToRoot, component);
    }
}
