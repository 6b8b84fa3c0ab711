/*
 * Binds a swipeable row whose root is a SwipeLayout, exposing these views through superclass
 * fields: title, date and edit fields, arrow and delete images, a divider, a right-side panel and
 * a delete container. The views come from one mapBindings pass and are passed on in parameter
 * order. The only state is a dirty flag under the instance lock, set on invalidation and cleared
 * by each rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleEditText;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipemenulib.SwipeLayout;

public class SwipeItemBindingImpl extends ItemCreateInfoContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_delete, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.im_arrow, 3);
        sViewsWithIds.put(R.id.v_line_1, 4);
        // edt_data in slot 5 becomes the first view argument, the edit field.
        sViewsWithIds.put(R.id.edt_data, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.right_view, 7);
        // There are nine slots in all: the SwipeLayout root at 0 plus these eight.
        sViewsWithIds.put(R.id.rl_delete, 8);
    }

    private long mDirtyFlags = -1L;

    public SwipeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SwipeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppleEditText) bindings[5],
            (ImageView) bindings[3],
            (ImageView) bindings[1],
            (LinearLayout) bindings[7],
            (RelativeLayout) bindings[8],
            (SwipeLayout) bindings[0],
            (AppleTextView) bindings[6],
            (AppleTextView) bindings[2],
            (View) bindings[4]
            );
        // swipeLayout is the superclass field holding slot 0, the root. Its mapping tag is cleared
        // here.
        this.swipeLayout.setTag(null);

        setRootTag(root);
        // Marks the new binding dirty and schedules its first pass, so hasPendingBindings is true
        // right after construction.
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
        // No variables are declared, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
