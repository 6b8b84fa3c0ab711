/*
 * Concrete binding for a dialog layout with a RelativeLayout root, a blur layout, two relative_sim
 * layouts, two txt_sim texts, a separator view and a cancel text. mapBindings fills an eight-slot
 * array, and the private constructor hands all eight slots, root included, to SimDialogBinding. It
 * then clears the tag on the inherited fourthLayout field and schedules a bind. No variables are
 * declared, so a bind pass only resets mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class SimDialogBindingImpl extends SimDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_blur, 1);
        sViewsWithIds.put(R.id.relative_sim_1, 2);
        sViewsWithIds.put(R.id.txt_sim_1, 3);
        sViewsWithIds.put(R.id.view_1, 4);
        sViewsWithIds.put(R.id.relative_sim_2, 5);
        sViewsWithIds.put(R.id.txt_sim_2, 6);
        sViewsWithIds.put(R.id.txt_cancel_dialog, 7);
    }

    public SimDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is slot 0 for the root plus the seven slots mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SimDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order: the relative_ layouts from slots 1, 2 and 5 come first,
        // then slot 0 (the root RelativeLayout) fourth, then the texts from slots 7, 3 and 6, and
        // the View from slot 4 last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[7]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[3]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        // fourthLayout is inherited from SimDialogBinding, not declared here; its tag is cleared
        // before setRootTag stores this binding on root.
        this.fourthLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings sets the
                // flags back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
