/*
 * Holds an edit field, three AppleTextView labels and two divider views as public final fields. A
 * concrete subclass such as AddResponseBinding resolves these views from its mapped bindings array
 * and passes them in. The constructor hands the root and field count to ViewDataBinding first,
 * then stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class AbstractAddResponseBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;
    @NonNull
    public final AppleTextView cancelText;
    @NonNull
    public final AppleTextView okText;
    @NonNull
    public final AppleTextView titleText;
    @NonNull
    public final View horizontalDivider;
    @NonNull
    public final View verticalDivider;

    /**
     * Views arrive already resolved and are only stored here, so callers must pass them in exactly
     * this parameter order.
     */
    protected AbstractAddResponseBinding(Object bindingComponent, View root, int localFieldCount, EditText editText, AppleTextView cancelText, AppleTextView okText, AppleTextView titleText, View horizontalDivider, View verticalDivider) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.cancelText = cancelText;
        this.okText = okText;
        this.titleText = titleText;
        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;
    }
}
