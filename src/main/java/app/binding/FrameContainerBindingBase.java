/*
 * Holds a final reference to one FrameLayout that a subclass passes to the protected constructor,
 * with the root and binding component forwarded to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;

    protected FrameContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }
}
