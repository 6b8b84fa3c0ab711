/*
 * Abstract binding for the item_type_emoji layout that holds an image and its container and offers
 * static inflate helpers. inflate calls inflateWithComponent with the default component.
 * inflateWithComponent calls ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public abstract class EmojiTypeItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout containerLayout;

    protected EmojiTypeItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, RelativeLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public static EmojiTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers do not need to pass one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmojiTypeItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot is passed through, so the inflated view is added to root only when the flag
        // is true and a root is given. The cast assumes item_type_emoji yields this binding type.
        return (EmojiTypeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_type_emoji, root, attachToRoot, bindingComponent);
    }
}
