/*
 * Abstract data-binding base that holds an image, a text view and a divider view. The protected
 * constructor sets each of them once, from views a subclass has already found in its layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class BaseItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgItem;
    @NonNull
    public final AppleTextView textItem;
    @NonNull
    public final View dividerView;

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ImageView imgItem, AppleTextView textItem, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgItem = imgItem;
        this.textItem = textItem;
        this.dividerView = dividerView;
    }
}
