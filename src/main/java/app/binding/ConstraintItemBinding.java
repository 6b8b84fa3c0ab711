/*
 * Holds the root ConstraintLayout and one ImageView of an inflated layout as public final fields.
 * A subclass maps those views and passes them to the protected constructor, so callers can reach
 * them directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintItemBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ConstraintLayout rootLayout;

    protected ConstraintItemBinding(Object component, View rootView, int mLocalFieldCount, ConstraintLayout rootLayout, ImageView imageView) {
        super(component, rootView, mLocalFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }
}
