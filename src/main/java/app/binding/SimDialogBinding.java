/*
 * Abstract binding for the custom_dialog_sim layout that holds four RelativeLayout rows, three
 * text views and a divider. Its inflate helpers take no parent: inflateWithComponent always passes
 * a null root and attachToRoot false to ViewDataBinding.inflateInternal. The returned root view is
 * therefore detached, and the caller must add it somewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class SimDialogBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final RelativeLayout thirdLayout;
    @NonNull
    public final RelativeLayout fourthLayout;
    @NonNull
    public final AppleTextView firstText;
    @NonNull
    public final AppleTextView secondText;
    @NonNull
    public final AppleTextView thirdText;
    @NonNull
    public final View dividerView;

    /**
     * Four layouts but only three texts: fourthLayout has no matching text field in this class.
     */
    protected SimDialogBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, RelativeLayout fourthLayout, AppleTextView firstText, AppleTextView secondText, AppleTextView thirdText, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static SimDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component; no parent or attach flag is accepted.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SimDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root the inflater has no parent to build layout parameters from, so the
        // layout_ attributes on the XML root are not turned into layout parameters here.
        return (SimDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_dialog_sim, null, false, bindingComponent);
    }
}
