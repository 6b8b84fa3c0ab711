/*
 * Holds the AppleTextView of a text item in a final field that a subclass sets once through the
 * protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class TextItemBaseBinding extends ViewDataBinding {
    public final AppleTextView textView;

    protected TextItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppleTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
