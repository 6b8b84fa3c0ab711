/*
 * Builds the bubble-gradient binding from an inflated view. mapBindings fills a two-slot array,
 * with the LinearLayout root in slot 0 and the RecyclerView listed under slot 1. The private
 * constructor hands the list to the base class and keeps the root itself. With no variables, a
 * rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;

public class BubbleGradientBindingImpl extends BubbleGradientBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    // view ids and their slots in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view_bubble_gradient, 1);
    }
    // views
    private final LinearLayout container;

    public BubbleGradientBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private BubbleGradientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        // The root LinearLayout has no public field in the base class, so it is kept here, and its
        // tag is cleared once mapping is done.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks for a rebind. hasPendingBindings reports true until
     * executeBindings runs and zeroes the flags.
     */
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
