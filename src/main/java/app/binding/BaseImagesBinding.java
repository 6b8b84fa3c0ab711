/*
 * Abstract data-binding base that keeps two ImageView references in public final fields. A
 * subclass locates the views and passes them to the protected constructor, which stores them after
 * ViewDataBinding's own setup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImagesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgLeft;
    @NonNull
    public final ImageView imgRight;

    protected BaseImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageView imgLeft, ImageView imgRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLeft = imgLeft;
        this.imgRight = imgRight;
    }
}
