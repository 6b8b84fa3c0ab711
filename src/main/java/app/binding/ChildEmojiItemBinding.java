/*
 * Inflates the item_child_emoji layout and exposes its one AppleTextView as a final field. Both
 * inflate overloads end in ViewDataBinding.inflateInternal, and the three-argument form passes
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
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class ChildEmojiItemBinding extends ViewDataBinding {
    @NonNull
    public final AppleTextView textView;

    protected ChildEmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppleTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static ChildEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        // getDefaultComponent returns whatever component was registered through
        // DataBindingUtil.setDefaultComponent, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChildEmojiItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding built for R.layout.item_child_emoji is a
        // ChildEmojiItemBinding; otherwise it throws ClassCastException.
        return (ChildEmojiItemBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_child_emoji, root, attachToRoot, bindingComponent);
    }
}
