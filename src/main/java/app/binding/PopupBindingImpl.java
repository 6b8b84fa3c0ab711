/*
 * Looks up the nine popup views by id into a ten-slot array, passes them to the superclass in
 * parameter order and keeps the RelativeLayout root in a private field. Construction ends by
 * tagging the root with this binding and scheduling a rebind. The rebind only clears the dirty
 * flag, since no variables or observed fields exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.view.ScrollViewExt;

public class PopupBindingImpl extends PopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order ids are listed here, not the superclass order. For
        // example, scroll sits in slot 1 yet is the seventh view argument below.
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.rl_popup, 4);
        sViewsWithIds.put(R.id.rlLayoutNewSms, 5);
        sViewsWithIds.put(R.id.im_icon, 6);
        sViewsWithIds.put(R.id.imLayoutClose, 7);
        sViewsWithIds.put(R.id.tvLayoutName, 8);
        sViewsWithIds.put(R.id.tvLayoutContent, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two text views appear in reverse slot order: tvLayoutContent takes slot 9 and
        // tvLayoutName takes slot 8, matching their ids.
        super(bindingComponent, root, 0, (CardView) bindings[3],
            (ImageView) bindings[6],
            (ImageView) bindings[7],
            (View) bindings[2],
            (RelativeLayout) bindings[5],
            (RelativeLayout) bindings[4],
            (ScrollViewExt) bindings[1],
            (AppleTextView) bindings[9],
            (AppleTextView) bindings[8]
            );
        // Slot 0 is the root. A layout whose root is not a RelativeLayout would fail this cast.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock pairs with executeBindings and hasPendingBindings, which read or write
                // the same field.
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
        // Returns false for every id, telling the caller the variable was not used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
