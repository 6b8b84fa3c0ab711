/*
 * Exposes two ImageViews of an inflated layout as public final fields, passed in by a subclass
 * through the protected constructor in the order imageOne, imageTwo.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {

    public final ImageView imageOne;
    public final ImageView imageTwo;

    protected TwoImageBinding(Object component, View rootView, int mLocalFieldCount, ImageView imageOne, ImageView imageTwo) {
        super(component, rootView, mLocalFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
    }
}
