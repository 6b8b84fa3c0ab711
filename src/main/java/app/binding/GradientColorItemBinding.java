/*
 * Inflates item_gradient_color and keeps its three ImageViews and one AppleTextView as final
 * fields, which the protected constructor sets in argument order. The three-argument inflate fills
 * in DataBindingUtil's default component and defers to the four-argument one. That overload calls
 * ViewDataBinding.inflateInternal and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public abstract class GradientColorItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageA;
    @NonNull
    public final android.widget.ImageView imageB;
    @NonNull
    public final android.widget.ImageView imageTick;
    @NonNull
    public final com.zalrarex.text.ios.widget.AppleTextView textLabel;

    protected GradientColorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageA
        , android.widget.ImageView imageB
        , android.widget.ImageView imageTick
        , com.zalrarex.text.ios.widget.AppleTextView textLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageTick = imageTick;
        this.textLabel = textLabel;
    }

    @NonNull
    public static GradientColorItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        // The default component may be null if none was registered.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GradientColorItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the binding made for R.layout.item_gradient_color is not a
        // GradientColorItemBinding; when attachToRoot is true the inflated view is also added to
        // root.
        return (GradientColorItemBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_gradient_color, root, attachToRoot, bindingComponent);
    }
}
