/*
 * Holds final references to a ProgressBar, a RelativeLayout container and an AppleTextView for a
 * loading view. A subclass passes them to the protected constructor in that order, and the root
 * and binding component go on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class LoadingBindingBase extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final AppleTextView textView;

    protected LoadingBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , RelativeLayout container
        , AppleTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.container = container;
        this.textView = textView;
    }
}
