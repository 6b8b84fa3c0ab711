/*
 * Exposes the views of the privacy dialog layout, three ImageViews and eight AppleTextViews, as
 * public final fields, and offers static inflate methods. inflate(inflater) takes the default
 * binding component and delegates to the two-argument form. That form inflates
 * R.layout.dialog_privacy with no parent and casts the result to this type. The concrete instance
 * comes from the library's binding lookup for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class PrivacyDialogBinding extends ViewDataBinding {

    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final AppleTextView textOne;
    public final AppleTextView textTwo;
    public final AppleTextView textThree;
    public final AppleTextView textFour;
    public final AppleTextView textFive;
    public final AppleTextView textSix;
    public final AppleTextView textSeven;
    public final AppleTextView textEight;

    protected PrivacyDialogBinding(Object component, View rootView, int mLocalFieldCount, ImageView imageOne, ImageView imageTwo, ImageView imageThree, AppleTextView textOne, AppleTextView textTwo, AppleTextView textThree, AppleTextView textFour, AppleTextView textFive, AppleTextView textSix, AppleTextView textSeven, AppleTextView textEight) {
        super(component, rootView, mLocalFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
    }

    public static PrivacyDialogBinding inflate(LayoutInflater inflater) {
        // Passes whatever default component DataBindingUtil holds, so callers need not supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PrivacyDialogBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attach set to false means the dialog root comes back unattached and
        // its layout params are not resolved against a parent. The caller must add it, for example
        // as a dialog's content view.
        return (PrivacyDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_privacy, null, false, component);
    }
}
