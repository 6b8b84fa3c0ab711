/*
 * Binds a gallery item layout, a ConstraintLayout holding three ImageViews and an AppleTextView,
 * to the fields of its superclass. mapBindings fills five slots from the view tree using the id
 * table. The private constructor casts slots 1 to 4 into the superclass argument order. The dirty
 * flag only tracks whether the first rebind is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class GalleryItemBinding extends GradientColorItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 follow these ids; slot 0 is the root, so five slots in all.
        sViewsWithIds.put(R.id.img_gradient_color, 1);
        sViewsWithIds.put(R.id.img_gallery, 2);
        sViewsWithIds.put(R.id.tvGallery, 3);
        sViewsWithIds.put(R.id.img_tick, 4);
    }
    // views
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public GalleryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GalleryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot numbers: slot 2
        // (img_gallery) goes first, then slot 1 (img_gradient_color), slot 4 (img_tick) and slot 3
        // (tvGallery).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[3]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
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
