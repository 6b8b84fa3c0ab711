/*
 * Data-binding base holding three AppleTextViews and one plain View, passed in by a subclass
 * constructor and kept in public final fields. The three text views share a type, so their
 * argument order decides which field points at which view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class AbstractTextBinding extends ViewDataBinding {    public final AppleTextView textPrimary;    public final AppleTextView textSecondary;    public final AppleTextView textTertiary;    public final View viewContent;    protected AbstractTextBinding(Object bindingComponent, View root, int localFieldCount        , AppleTextView textPrimary        , AppleTextView textSecondary        , AppleTextView textTertiary        , View viewContent    ) {        super(bindingComponent, root, localFieldCount);        this.textPrimary = textPrimary;        this.textSecondary = textSecondary;        this.textTertiary = textTertiary;        this.viewContent = viewContent;    }
}
