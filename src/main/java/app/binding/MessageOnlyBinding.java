/*
 * Holds one MessageView for its layout. The protected constructor sets up ViewDataBinding and then
 * stores the view in a final field for callers to use directly.
 */
package app.binding;

import android.view.View;

public abstract class MessageOnlyBinding extends androidx.databinding.ViewDataBinding {

    public final com.zalrarex.text.ios.widget.view.MessageView messageView;

    protected MessageOnlyBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        com.zalrarex.text.ios.widget.view.MessageView messageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.messageView = messageView;
    }
}
