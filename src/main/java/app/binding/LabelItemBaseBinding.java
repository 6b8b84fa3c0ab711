/*
 * Holds the icon, label text and divider of a label list item. Its static inflate helpers create
 * the binding from R.layout.item_label.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class LabelItemBaseBinding extends ViewDataBinding {
    public final ImageView icon;

    public final AppleTextView labelText;

    public final View divider;

    /**
     * Stores the three views in the order given, so a subclass must pass them as icon, label, then
     * divider.
     */
    protected LabelItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, AppleTextView labelText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.labelText = labelText;
        this.divider = divider;
    }

    public static LabelItemBaseBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LabelItemBaseBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding made by inflateInternal. The cast throws ClassCastException if that
        // layout maps to another binding type.
        return (LabelItemBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_label, root, attachToRoot, component);
    }
}
