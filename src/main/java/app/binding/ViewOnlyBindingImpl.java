/*
 * Binds a layout whose RelativeLayout root contains one view with the id view. The private
 * constructor casts that view to AppleTextView and hands it to StyleItemBaseBinding. mapBindings
 * is asked for two slots: the root in slot 0 and that child in slot 1, as set in sViewsWithIds. No
 * variables are declared, so setVariable and onFieldChange refuse everything and the only state is
 * the dirty flag.
 */
package app.binding;

import android.view.View;

import com.zalrarex.text.ios.R;

public class ViewOnlyBindingImpl extends StyleItemBaseBinding {

    // Includes
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with Id
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
    }

    // Fields
    private long dirtyFlags = -1;
    private final android.widget.RelativeLayout root;

    public ViewOnlyBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View view
    ) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind asks ViewDataBinding to run executeBindings later; here that pass only
        // resets the flag to 0.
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

    private ViewOnlyBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View view,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            view,
            0,
            (com.zalrarex.text.ios.widget.AppleTextView) bindings[1]
        );
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag ties this binding to the view so it
        // can later be found from it.
        root.setTag(null);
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
