/*
 * Holds the single AppleTextView of a style list item. Its static inflate helpers build the
 * binding from R.layout.item_style.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class StyleItemBaseBinding extends ViewDataBinding {
    public final AppleTextView styleText;

    protected StyleItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppleTextView styleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.styleText = styleText;
    }

    public static StyleItemBaseBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent() so callers need not supply a
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StyleItemBaseBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if R.layout.item_style maps to a binding that is not
        // this type or a subclass.
        return (StyleItemBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_style, root, attachToRoot, component);
    }
}
