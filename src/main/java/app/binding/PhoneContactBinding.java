package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

/**
 * Binds the phone list screen: title and list by id, plus a FrameLayout root at slot 0.
 */
public class PhoneContactBinding extends AbstractRecyclerViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rc_phone, 2);
    }

    private long mDirtyFlags = -1L;

    public PhoneContactBinding(DataBindingComponent bindingComponent, View root) {
        // 3 = two mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PhoneContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root goes first, then the list (slot 2) before the title (slot 1), matching the base
        // constructor's order.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (AppleTextView) bindings[1]
        );
        frameContainer.setTag(null);
        N(root);
        B();
    }

    @Override
    public void B() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        L();
    }

    @Override
    protected void m() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean y() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
