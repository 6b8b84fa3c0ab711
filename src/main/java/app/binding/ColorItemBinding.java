/*
 * Binds the color item layout by passing the root ConstraintLayout and the color image, found by
 * id, to ConstraintItemBinding. The class binds no variables itself. Its dirty flag only records
 * whether the one empty binding pass has run since the last invalidateAll.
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

public class ColorItemBinding extends ConstraintItemBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Index 1 is the slot where mapBindings places imColor; the root takes slot 0.
        viewIds.put(R.id.imColor, 1);
    }

    /**
     * Starts nonzero so a pass counts as pending from construction.
     */
    private long dirtyFlags = -1L;

    public ColorItemBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // Two slots: the root at 0 and imColor at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private ColorItemBinding(DataBindingComponent bindingComponent, @NonNull View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (ImageView) bindings[1]);

        // rootLayout is not declared here, so it is the inherited field that the super call just
        // filled from slot 0. Its tag is cleared after the views have been collected.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks the binding dirty and asks the framework to schedule executeBindings, which resets the
     * flag to 0.
     */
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
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings runs, because the flag starts at -1 and invalidateAll sets it
        // to 1.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, which tells callers this layout takes no binding variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
