/*
 * Concrete binding for a layout with one RecyclerView under a ConstraintLayout root. It maps a
 * two-slot array, passes the list to ColorListBinding and keeps the root privately. With no
 * variables or observed fields, its binding cycle only sets, clears and tests one dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class ColorListBinding2 extends ColorListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list takes slot 1 and the root takes slot 0, which gives the array length of 2 used
        // in mapBindings.
        sViewsWithIds.put(R.id.rvColor, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ColorListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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

    private ColorListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              Object[] bindings) {
        // Local field count 0: nothing observable is tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no observed field ever triggers a rebind.
        return false;
    }
}
