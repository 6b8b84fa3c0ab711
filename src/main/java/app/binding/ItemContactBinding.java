/*
 * Abstract binding for the contact list item, holding a name and a number text view. Static
 * inflate helpers build the item_contact layout and return its binding. The three-argument inflate
 * uses DataBindingUtil's default component and delegates to the four-argument one, which does the
 * actual inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class ItemContactBinding extends ViewDataBinding {
    @NonNull
    public final AppleTextView textName;
    @NonNull
    public final AppleTextView textNumber;

    protected ItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppleTextView textName, AppleTextView textNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textName = textName;
        this.textNumber = textNumber;
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component was set as DataBindingUtil's default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_contact with root as the parent and attaches it only when
        // attachToRoot is true. It returns the binding as this type, so a caller gets the name and
        // number views without calling findViewById.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_contact, root, attachToRoot, component);
    }
}
