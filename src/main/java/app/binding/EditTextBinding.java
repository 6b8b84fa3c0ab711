/*
 * Abstract holder for the views of an edit-text layout: an EditText, three AppleTextViews and two
 * plain Views. Each is handed in once by a subclass constructor and kept in a public final field.
 * The class adds no binding logic; the dirty-flag cycle is left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class EditTextBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;

    @NonNull
    public final AppleTextView firstText;

    @NonNull
    public final AppleTextView secondText;

    @NonNull
    public final AppleTextView thirdText;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    /**
     * Arguments map one-to-one onto the fields in declaration order; localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected EditTextBinding(Object bindingComponent, View root, int localFieldCount
            , EditText editText
            , AppleTextView firstText
            , AppleTextView secondText
            , AppleTextView thirdText
            , View firstView
            , View secondView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
