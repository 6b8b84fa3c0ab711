/*
 * Exposes three RelativeLayout rows and two plain Views, separatorTop and separatorBottom, as
 * public final fields. Subclasses pass them in the constructor's order: rows one to three first,
 * then top and bottom.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeRowBinding extends ViewDataBinding {

    public final RelativeLayout layoutOne;
    public final RelativeLayout layoutThree;
    public final RelativeLayout layoutTwo;
    public final View separatorBottom;
    public final View separatorTop;

    protected ThreeRowBinding(Object component, View rootView, int mLocalFieldCount, RelativeLayout layoutOne, RelativeLayout layoutTwo, RelativeLayout layoutThree, View separatorTop, View separatorBottom) {
        super(component, rootView, mLocalFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
    }
}
