/*
 * Holds the single phone-number text view of a layout, assigned once through the constructor by a
 * subclass that performs the lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class PhoneNumberBinding extends ViewDataBinding {
    @NonNull
    public final AppleTextView tvPhone;

    protected PhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppleTextView tvPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPhone = tvPhone;
    }

}
