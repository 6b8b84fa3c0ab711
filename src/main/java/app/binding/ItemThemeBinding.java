/*
 * Binds a seven-slot item layout with a RelativeLayout root: mapBindings places the six mapped ids
 * in slots 1 to 6, and the private constructor casts them and passes them to the parent binding in
 * the parent's order. No variables or observable fields exist, so the dirty-flag methods only
 * track a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class ItemThemeBinding extends ThemeFileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_bg, 1);
        sViewsWithIds.put(R.id.cv_image, 2);
        sViewsWithIds.put(R.id.image_thumb, 3);
        sViewsWithIds.put(R.id.bg_selected, 4);
        sViewsWithIds.put(R.id.txt_theme_name, 5);
        // The highest index is 6, so mapBindings below is told 7, with slot 0 for the root.
        sViewsWithIds.put(R.id.tick, 6);
    }

    // views
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ItemThemeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemThemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not the indices: bg_selected at slot 4 goes first
        // as a RelativeLayout, and the two ImageViews from slots 3 and 6 must not be swapped,
        // since a swap still compiles.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[4]
                , (CardView) bindings[2]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[6]
                , (AppleTextView) bindings[5]
        );
        // Slot 0 is the root RelativeLayout, kept here because the parent constructor does not
        // take it.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
