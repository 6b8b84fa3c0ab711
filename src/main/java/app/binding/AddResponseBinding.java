/*
 * Concrete binding for the add-response layout. The constructor maps the inflated tree into a
 * seven-slot array, hands six of those views to AbstractAddResponseBinding and keeps the root
 * FrameLayout privately. It has no variables or observed fields, so its binding cycle only tracks
 * a dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class AddResponseBinding extends AbstractAddResponseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root view, so the six ids take slots 1 through 6 and the
        // constructor reads bindings[0] to bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tiltle, 1);
        sViewsWithIds.put(R.id.edt_add_quick_response, 2);
        sViewsWithIds.put(R.id.view_hozizontal, 3);
        sViewsWithIds.put(R.id.view_vertical, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x1, and either
     * value makes hasPendingBindings report true until executeBindings sets it to zero.
     */
    private long mDirtyFlags = -1L;

    public AddResponseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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

    private AddResponseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                               Object[] bindings) {
        // Slot order differs from argument order. The EditText in slot 2 goes first, cancel and ok
        // from slots 5 and 6 follow, and the title in slot 1 comes fourth.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (com.zalrarex.text.ios.widget.AppleTextView) bindings[5]
                , (com.zalrarex.text.ios.widget.AppleTextView) bindings[6]
                , (com.zalrarex.text.ios.widget.AppleTextView) bindings[1]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this binding accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
