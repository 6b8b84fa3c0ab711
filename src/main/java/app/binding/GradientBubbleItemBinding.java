/*
 * Abstract binding for the item_gradient_bubble layout that keeps a gradient image and a bubble
 * image, with static helpers that inflate that layout. inflate passes DataBindingUtil's default
 * component to inflateWithComponent. inflateWithComponent inflates through
 * ViewDataBinding.inflateInternal and casts the result.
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

public abstract class GradientBubbleItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView gradientImage;
    @NonNull
    public final ImageView bubbleImage;

    /**
     * Stores the two images in parameter order, gradient first and bubble second; both are
     * ImageView, so swapped arguments would still compile.
     */
    protected GradientBubbleItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView gradientImage, ImageView bubbleImage) {
        super(bindingComponent, root, localFieldCount);
        this.gradientImage = gradientImage;
        this.bubbleImage = bubbleImage;
    }

    @NonNull
    public static GradientBubbleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GradientBubbleItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot are passed straight through, so the view is attached only when
        // attachToRoot is true and root is not null.
        return (GradientBubbleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gradient_bubble, root, attachToRoot, bindingComponent);
    }
}
