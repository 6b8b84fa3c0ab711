/*
 * Inflates view_native_ad_setting and exposes a CardView, a Google Mobile Ads native TemplateView
 * and a ConstraintLayout as final fields, which the protected constructor sets by position. Both
 * inflate overloads end in ViewDataBinding.inflateInternal; the shorter one only adds
 * DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public abstract class NativeAdSettingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.google.android.ads.nativetemplates.TemplateView templateView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    protected NativeAdSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , com.google.android.ads.nativetemplates.TemplateView templateView
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.templateView = templateView;
        this.constraintLayout = constraintLayout;
    }

    @NonNull
    public static NativeAdSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        // The default component is whatever was last passed to
        // DataBindingUtil.setDefaultComponent, possibly null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NativeAdSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException unless this layout's binding is a
        // NativeAdSettingBinding.
        return (NativeAdSettingBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.view_native_ad_setting, root, attachToRoot, bindingComponent);
    }
}
