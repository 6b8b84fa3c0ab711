/*
 * Holds the single text view of the item_emoji layout and offers inflate helpers that build the
 * binding through the data binding library.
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

public abstract class EmojiItemBinding extends ViewDataBinding {

    @NonNull
    public final AppleTextView emojiText;

    protected EmojiItemBinding(Object bindingComponent, View root, int localFieldCount
            , AppleTextView emojiText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emojiText = emojiText;
    }

    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EmojiItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_emoji, root, attachToRoot, bindingComponent);
    }
}
