/*
 * Holds the views of a layout with a FrameLayout container, a RecyclerView list and an
 * AppleTextView for empty text. A subclass passes them to the protected constructor, which sets up
 * ViewDataBinding first and then stores each in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameRecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameContainer;
    public final androidx.recyclerview.widget.RecyclerView listRecycler;
    public final com.zalrarex.text.ios.widget.AppleTextView textEmpty;

    protected FrameRecyclerBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        FrameLayout frameContainer,
        androidx.recyclerview.widget.RecyclerView listRecycler,
        com.zalrarex.text.ios.widget.AppleTextView textEmpty
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.listRecycler = listRecycler;
        this.textEmpty = textEmpty;
    }
}
