/*
 * Holds a single ImageView for its layout. The protected constructor receives it after
 * ViewDataBinding is set up and keeps it in a final field.
 */
package app.binding;

import android.view.View;

public abstract class ImageOnlyBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView image;

    protected ImageOnlyBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        android.widget.ImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
