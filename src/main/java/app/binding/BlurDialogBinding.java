/*
 * Concrete binding that maps a six-slot view array and passes the root plus five named views to
 * RecyclerContentBinding. It declares no variables, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and test a single dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class BlurDialogBinding extends RecyclerContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids fill slots 1 to 5. Slot 0 is the root, which is passed to the parent as its
        // third view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_blur, 1);
        sViewsWithIds.put(R.id.recycler_horizontal, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.txt_cancel_dialog, 5);
    }

    private long mDirtyFlags = -1L;

    public BlurDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0X1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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

    private BlurDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.zalrarex.text.ios.widget.AppleTextView) bindings[4]
                , (com.zalrarex.text.ios.widget.AppleTextView) bindings[5]
                , (android.view.View) bindings[3]
        );
        // Reads contentLayout, a field the parent constructor sets, so this step depends on super
        // having stored a non-null view there.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no data can be pushed through setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
