/*
 * Abstract holder for an item made of one ImageView and one AppleTextView; a subclass passes both
 * to the constructor, which stores them in public final fields with no further logic.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class ImageTextItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppleTextView textView;

    protected ImageTextItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , AppleTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
