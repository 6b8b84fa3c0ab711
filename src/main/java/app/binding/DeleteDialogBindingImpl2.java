/*
 * Binds a dialog layout whose FrameLayout root holds a content text, a divider line, a delete text
 * and a cancel text. The public constructor has mapBindings collect the root and those four views
 * into a five-slot array, and the private constructor passes them to ContentActionBinding by slot.
 * The layout declares no variables, so the binding tracks only one dirty flag, which invalidateAll
 * sets and executeBindings clears.
 */
package app.binding;

import android.view.View;

import com.zalrarex.text.ios.R;

public class DeleteDialogBindingImpl2 extends ContentActionBinding {

    // Includes
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with Id
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id's value is its slot in the bindings array. Slot 0 belongs to the root, so the
        // four ids take slots 1 to 4, which is why mapBindings is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.tv_delete, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }

    // Fields
    private long dirtyFlags = -1;
    private final android.widget.FrameLayout root;

    public DeleteDialogBindingImpl2(
        androidx.databinding.DataBindingComponent bindingComponent,
        View view
    ) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private DeleteDialogBindingImpl2(
        androidx.databinding.DataBindingComponent bindingComponent,
        View view,
        Object[] bindings
    ) {
        // The superclass expects cancel, content, delete, line, so the slots go in as 4, 1, 3, 2.
        super(
            bindingComponent,
            view,
            0,
            (com.zalrarex.text.ios.widget.AppleTextView) bindings[4],
            (com.zalrarex.text.ios.widget.AppleTextView) bindings[1],
            (com.zalrarex.text.ios.widget.AppleTextView) bindings[3],
            (android.view.View) bindings[2]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        root.setTag(null);
        setRootTag(view);
        // dirtyFlags starts at -1, but this call sets it to 1 and requests a rebind.
        // hasPendingBindings then reports true until executeBindings sets it to 0.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
