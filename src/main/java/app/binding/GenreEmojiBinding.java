/*
 * Exposes an emoji row layout (an image, a RelativeLayout row, a text and a divider) and inflates
 * it from R.layout.item_genre_emoji. Callers normally use the three-argument inflate, which fills
 * in the default binding component and delegates to the four-argument form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrarex.text.ios.R;

public abstract class GenreEmojiBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView emojiImage;
    public final android.widget.RelativeLayout emojiRow;
    public final com.zalrarex.text.ios.widget.AppleTextView emojiText;
    public final android.view.View emojiDivider;

    protected GenreEmojiBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        android.widget.ImageView emojiImage,
        android.widget.RelativeLayout emojiRow,
        com.zalrarex.text.ios.widget.AppleTextView emojiText,
        android.view.View emojiDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emojiImage = emojiImage;
        this.emojiRow = emojiRow;
        this.emojiText = emojiText;
        this.emojiDivider = emojiDivider;
    }

    public static GenreEmojiBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot
    ) {
        // Uses the component registered as default with DataBindingUtil, so callers need not
        // supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GenreEmojiBinding inflate(
        LayoutInflater inflater,
        ViewGroup root,
        boolean attachToRoot,
        Object bindingComponent
    ) {
        // inflateInternal inflates the layout through DataBindingUtil and casts the resulting
        // binding to GenreEmojiBinding. attachToRoot follows the usual LayoutInflater rule: the
        // row is added to root only when it is true.
        return androidx.databinding.ViewDataBinding.inflateInternal(
            inflater,
            R.layout.item_genre_emoji,
            root,
            attachToRoot,
            bindingComponent
        );
    }
}
