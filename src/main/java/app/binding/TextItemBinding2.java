/*
 * Binds a layout whose root is itself an AppleTextView. With no id table, only slot 0 is filled,
 * and that root view is passed to TextItemBinding. No variables or fields are observed, so the
 * dirty flag is the only state. invalidateAll sets it and requests a pass, and executeBindings
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public class TextItemBinding2 extends TextItemBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Null: no child view is looked up by id, so only the root is collected.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1L;

    public TextItemBinding2(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // One slot, holding only the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    private TextItemBinding2(DataBindingComponent bindingComponent, @NonNull View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0, (AppleTextView) bindings[0]);

        // textView is the inherited field, filled from slot 0, so this clears the root's own tag.
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass binds nothing and only resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the requested pass has run.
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
