/*
 * Binds a tab item: a root ConstraintLayout plus two images, one found by the app's imTab id and
 * one by the platform's android.R.id.icon, both passed to TwoImageBinding. No variables are bound.
 * The dirty flag only tracks whether the empty binding pass is pending.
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

public class TabItemBinding extends TwoImageBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // A platform id can be mapped like any app id. imTab takes slot 1 and the icon takes slot
        // 2.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imTab, 1);
        viewIds.put(android.R.id.icon, 2);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public TabItemBinding(@Nullable DataBindingComponent bindingComponent,
                          @NonNull View root) {
        // Three slots: the root at 0 and the two mapped images.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private TabItemBinding(DataBindingComponent bindingComponent, @NonNull View root,
                           Object[] bindings) {
        // The icon from slot 2 is passed before imTab from slot 1, to match the superclass's
        // order.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2], (ImageView) bindings[1]);

        // The root is kept here because the superclass doesn't take it. Its tag is cleared after
        // mapping.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Nothing is bound, so the pass only resets the flag to 0.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings runs, because the flag starts at -1 and invalidateAll
            // sets it to 1.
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
