/*
 * Binds a selectable label row: a RelativeLayout root holding a label text, a tick image and a
 * line view. mapBindings fills a four-slot array, with slot 0 for the root and slots 1 to 3 from
 * the id table. The private constructor passes the three child views on to LabelItemBaseBinding
 * and keeps the root itself.
 */
package app.binding;

import android.view.View;

import com.zalrarex.text.ios.R;

public class TickLabelBindingImpl extends LabelItemBaseBinding {

    // Includes
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with Id
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_label, 1);
        sViewsWithIds.put(R.id.im_tick, 2);
        sViewsWithIds.put(R.id.v_line, 3);
    }

    // Fields
    private long dirtyFlags = -1;
    private final android.widget.RelativeLayout root;

    public TickLabelBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View view
    ) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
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

    private TickLabelBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View view,
        Object[] bindings
    ) {
        // The superclass takes the tick image first, then the label, then the line, so the slots
        // go in as 2, 1, 3.
        super(
            bindingComponent,
            view,
            0,
            (android.widget.ImageView) bindings[2],
            (com.zalrarex.text.ios.widget.AppleTextView) bindings[1],
            (android.view.View) bindings[3]
        );
        this.root = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag ties this binding to the
        // view. invalidateAll then moves dirtyFlags from -1 to 1, so hasPendingBindings reports
        // true until executeBindings runs.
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
