/*
 * Wraps an inflated avatar-editing layout so callers get typed references to its views instead of
 * repeated lookups. The constructor gathers the views once by id into an array, hands them to the
 * superclass fields and then marks the binding dirty. The dirty flag is the only mutable state and
 * is guarded by the instance lock. Because the layout declares no variables or observed fields, a
 * rebind pass just clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.renmerel.view.circle.CircleImageView;

public class AvatarEditBindingImpl extends ContactListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is the
        // root, so the array size passed below is 9: the root plus these 8 ids.
        sViewsWithIds.put(R.id.image_main, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_done, 3);
        sViewsWithIds.put(R.id.im_avatar, 4);
        sViewsWithIds.put(R.id.im_background_led, 5);
        sViewsWithIds.put(R.id.im_delete_avatar, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.rvEmoji, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports work pending even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AvatarEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AvatarEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. For example,
        // tv_done is mapped to slot 3 and goes in as the eighth view argument.
        super(bindingComponent, root, 0, (CircleImageView) bindings[4],
            (ImageView) bindings[5],
            (ImageView) bindings[6],
            (ImageView) bindings[1],
            (RelativeLayout) bindings[0],
            (RecyclerView) bindings[8],
            (AppleTextView) bindings[2],
            (AppleTextView) bindings[3],
            (AppleTextView) bindings[7]
            );
        // layoutContent received slot 0, the root. Its lookup tag is cleared now that the view is
        // held directly.
        this.layoutContent.setTag(null);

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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
