/*
 * Binds an eight-slot layout with a ConstraintLayout root: mapBindings fills slots 1 to 7 from the
 * id table, and the private constructor casts all eight slots, root included, and passes them to
 * the parent binding. The layout has no variables or observable fields, so the dirty flag only
 * records a pending rebind and executeBindings changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class QuickTextBinding extends ConstraintListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.im_add_quick_text, 3);
        sViewsWithIds.put(R.id.im_edit_quick_text, 4);
        sViewsWithIds.put(R.id.tv_done, 5);
        sViewsWithIds.put(R.id.tv_no_quick_text, 6);
        // Indices 1 to 7 with no gaps, so the array below is sized 8.
        sViewsWithIds.put(R.id.rc_quick_text, 7);
    }

    private long mDirtyFlags = -1L;

    public QuickTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private QuickTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three ImageViews (slots 3, 4 and 1) and three AppleTextViews (slots 5, 6 and 2) share
        // types, so their order here must match the parent's parameters exactly; a swap compiles
        // but binds the wrong view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[7]
                , (AppleTextView) bindings[5]
                , (AppleTextView) bindings[6]
                , (AppleTextView) bindings[2]
        );
        constraintRoot.setTag(null);
        setRootTag(root);
        // Comes last so the scheduled rebind runs on a fully built binding.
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
