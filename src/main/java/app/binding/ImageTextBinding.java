/*
 * Exposes one ImageView and one AppleTextView of an inflated layout as public final fields. A
 * subclass maps the views and passes them, with the local field count, to this constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final AppleTextView textView;

    protected ImageTextBinding(Object component, View rootView, int mLocalFieldCount, ImageView imageView, AppleTextView textView) {
        super(component, rootView, mLocalFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
