/*
 * Exposes the views of a layout holding a RecyclerView, an ImageView, two RelativeLayouts, three
 * AppleTextViews and a plain divider View as public final fields. A subclass maps the views and
 * passes them to the protected constructor. Its argument order differs from the field order, with
 * the divider last.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final View divider;
    public final ImageView imageView;
    public final RelativeLayout layoutOne;
    public final RelativeLayout layoutTwo;
    public final RecyclerView recyclerView;
    public final AppleTextView textOne;
    public final AppleTextView textTwo;
    public final AppleTextView textThree;

    /**
     * Subclasses pass views positionally, so their calls must match this parameter order, not the
     * field list.
     */
    protected RecyclerBinding(Object component, View rootView, int mLocalFieldCount, ImageView imageView, RelativeLayout layoutOne, RecyclerView recyclerView, RelativeLayout layoutTwo, AppleTextView textOne, AppleTextView textTwo, AppleTextView textThree, View divider) {
        super(component, rootView, mLocalFieldCount);
        this.imageView = imageView;
        this.layoutOne = layoutOne;
        this.recyclerView = recyclerView;
        this.layoutTwo = layoutTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.divider = divider;
    }
}
