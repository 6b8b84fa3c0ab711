/*
 * Builds a delete-confirmation dialog binding on top of BottomDialogBinding. mapBindings collects
 * the root and eight id-listed views into a nine-slot array. The private constructor passes five
 * RelativeLayouts, three AppleTextViews and a divider View to the base constructor in its
 * parameter order. The dialog declares no variables, so the rebind cycle only tracks a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class DeleteDialogBindingImpl extends BottomDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    // view ids and their slots in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.relative_blur, 1);
        viewsWithIds.put(R.id.relative_title, 2);
        viewsWithIds.put(R.id.txt_message, 3);
        viewsWithIds.put(R.id.view_1, 4);
        viewsWithIds.put(R.id.relative_delete, 5);
        viewsWithIds.put(R.id.txt_yes, 6);
        viewsWithIds.put(R.id.rl_cancel, 7);
        viewsWithIds.put(R.id.txt_cancel_dialog, 8);
    }

    public DeleteDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private DeleteDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, and the other slots follow the static table. Slot 6
        // (R.id.txt_yes) and slot 8 (R.id.txt_cancel_dialog) are both AppleTextViews, so swapping
        // them in this list would compile while binding the wrong text.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[7]
            , (AppleTextView) bindings[8]
            , (AppleTextView) bindings[3]
            , (AppleTextView) bindings[6]
            , (View) bindings[4]
            );
        // Clears the view tag left from mapping before setRootTag stores this binding on root.
        this.cancelContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    //dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
