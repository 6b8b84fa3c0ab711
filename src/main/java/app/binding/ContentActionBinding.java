/*
 * Holds the views of a two-choice content prompt: a content text, delete and cancel texts, and a
 * divider line. DeleteDialogBindingImpl2 fills it by passing the protected constructor views it
 * has taken from a mapped view array.
 */
package app.binding;

import android.view.View;

public abstract class ContentActionBinding extends androidx.databinding.ViewDataBinding {

    public final com.zalrarex.text.ios.widget.AppleTextView textCancel;
    public final com.zalrarex.text.ios.widget.AppleTextView textContent;
    public final com.zalrarex.text.ios.widget.AppleTextView textDelete;
    public final android.view.View viewLine;

    protected ContentActionBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        com.zalrarex.text.ios.widget.AppleTextView textCancel,
        com.zalrarex.text.ios.widget.AppleTextView textContent,
        com.zalrarex.text.ios.widget.AppleTextView textDelete,
        android.view.View viewLine
    ) {
        // Arguments arrive in the order cancel, content, delete, line, and callers must match that
        // order by position.
        super(bindingComponent, root, localFieldCount);
        this.textCancel = textCancel;
        this.textContent = textContent;
        this.textDelete = textDelete;
        this.viewLine = viewLine;
    }
}
