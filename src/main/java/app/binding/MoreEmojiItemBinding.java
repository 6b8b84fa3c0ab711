/*
 * Inflates item_more_emoji and exposes its single ImageView as a final field. The three-argument
 * inflate supplies DataBindingUtil's default component and delegates to the four-argument form,
 * which inflates through ViewDataBinding.inflateInternal and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public abstract class MoreEmojiItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;

    protected MoreEmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    @NonNull
    public static MoreEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoreEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the binding built for this layout is not a
        // MoreEmojiItemBinding; attachToRoot decides whether the view is added to root.
        return (MoreEmojiItemBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_more_emoji, root, attachToRoot, bindingComponent);
    }
}
