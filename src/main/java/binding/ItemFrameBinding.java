/*
 * Data binding for a layout whose only mapped view is an ImageView root, with no variables to
 * bind. The constructor maps one view into slot 0, clears its tag and marks the binding dirty.
 * executeBindings only clears the dirty flag, since there is nothing to apply.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of item_frame: one frame image of the trim strip, the layout's root in slot 0. */
public class ItemFrameBinding extends ViewDataBinding {
    public final ImageView imageFrame;

    /**
     * Starts as all ones so hasPendingBindings reports true before the first executeBindings;
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemFrameBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of view slots mapBindings fills; the root ImageView lands in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageFrame = (ImageView) bindings[0];
        // Clears the layout tag that mapBindings used to find the view, now that it is mapped.
        this.imageFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
