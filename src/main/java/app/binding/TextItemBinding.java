/*
 * Exposes the single AppleTextView of an item layout as a public final field, set by subclasses
 * through the protected constructor after they map the views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class TextItemBinding extends ViewDataBinding {

    public final AppleTextView textView;

    protected TextItemBinding(Object component, View rootView, int mLocalFieldCount, AppleTextView textView) {
        super(component, rootView, mLocalFieldCount);
        this.textView = textView;
    }
}
