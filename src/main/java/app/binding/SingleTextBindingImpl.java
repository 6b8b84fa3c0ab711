/*
 * Binds a layout whose root is itself an AppleTextView with no child ids, so sViewsWithIds is null
 * and mapBindings fills a one-slot array holding just that root. The private constructor passes
 * slot 0 to TextItemBaseBinding. A single dirty flag, set by invalidateAll and cleared by
 * executeBindings, is the binding's only state.
 */
package app.binding;

import android.view.View;

public class SingleTextBindingImpl extends TextItemBaseBinding {

    // Includes
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with Id
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // Fields
    private long dirtyFlags = -1;

    public SingleTextBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View view
    ) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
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

    private SingleTextBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View view,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            view,
            0,
            (com.zalrarex.text.ios.widget.AppleTextView) bindings[0]
        );
        // Clears textView's tag once mapping is done. setRootTag then ties this binding to the
        // view, and invalidateAll marks it for a first pass.
        this.textView.setTag(null);
        setRootTag(view);
        invalidateAll();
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
