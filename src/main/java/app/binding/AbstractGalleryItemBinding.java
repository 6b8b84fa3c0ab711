/*
 * Data-binding base for a layout holding a single image; the subclass constructor supplies that
 * ImageView, which is kept in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractGalleryItemBinding extends ViewDataBinding {    public final ImageView imageGallery;    protected AbstractGalleryItemBinding(Object bindingComponent, View root, int localFieldCount        , ImageView imageGallery    ) {        super(bindingComponent, root, localFieldCount);        this.imageGallery = imageGallery;    }
}
