/*
 * Binds the block-contact row layout to ImageTextBinding. The constructor walks the root view,
 * picks out the phone text and the block image by id, and hands them to the superclass. No
 * variables or observable fields are bound, so dirtyFlags only records whether the single, empty
 * binding pass is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class BlockContactBinding extends ImageTextBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // Each id maps to a slot in the array that mapBindings returns. Slot 0 is read as the
        // root, so the phone text lands at 1 and the block image at 2.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_phone, 1);
        viewIds.put(R.id.im_block, 2);
    }

    /**
     * Starts at -1 so hasPendingBindings reports true even before invalidateAll sets it to 1. Any
     * nonzero value means a pass is pending.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public BlockContactBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {
        // Asks for 3 slots: the root at 0 plus the two ids at 1 and 2. The count must be at least
        // the highest index in viewIds plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private BlockContactBinding(DataBindingComponent bindingComponent, @NonNull View root,
                             Object[] bindings) {
        // The superclass takes the image first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[2],
                (AppleTextView) bindings[1]);

        // The superclass doesn't receive the root, so this class keeps slot 0 in its own field.
        // Its tag is then cleared now that the views have been collected.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the same lock that executeBindings and hasPendingBindings use, then
        // asks the framework to schedule a pass.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so the pass only resets the flag and leaves the views
        // untouched.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
