/*
 * Binds a 15-slot message row with a RelativeLayout root: mapBindings fills slots 1 to 14 from the
 * id table, and the private constructor casts them to image, layout, text, message and time view
 * types. It forwards them to the parent binding in the parent's parameter order. The row declares
 * no variables or observable fields, so the dirty flag only marks a pending rebind and
 * executeBindings sets nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.view.CustomRecyclerView;
import com.zalrarex.text.ios.widget.view.CustomTimeTextView;
import com.zalrarex.text.ios.widget.view.MessageView;

public class ItemMessageBinding extends MessageInboxBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linear_date, 1);
        sViewsWithIds.put(R.id.tv_item_message_date, 2);
        sViewsWithIds.put(R.id.img_sim, 3);
        sViewsWithIds.put(R.id.rl_item_message_change, 4);
        sViewsWithIds.put(R.id.relative_mms, 5);
        sViewsWithIds.put(R.id.img_sticker_message, 6);
        sViewsWithIds.put(R.id.rc_image_mms, 7);
        sViewsWithIds.put(R.id.relative, 8);
        sViewsWithIds.put(R.id.relativeMessage, 9);
        sViewsWithIds.put(R.id.img_like, 10);
        sViewsWithIds.put(R.id.tv_item_message_sms, 11);
        sViewsWithIds.put(R.id.tv_item_message_mms, 12);
        sViewsWithIds.put(R.id.img_remove_message, 13);
        sViewsWithIds.put(R.id.tv_item_message_time, 14);
    }

    // views
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ItemMessageBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is one past the highest index, 14, leaving slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in index order: img_like at 10 goes first and img_sim at 3 third.
        // Slots 12 and 11 are both cast to MessageView, so swapping them would compile yet bind
        // them to the wrong parent fields.
        super(bindingComponent, root, 0
                , (ImageView) bindings[10]
                , (ImageView) bindings[13]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[1]
                , (CustomRecyclerView) bindings[7]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[4]
                , (AppleTextView) bindings[2]
                , (MessageView) bindings[12]
                , (MessageView) bindings[11]
                , (CustomTimeTextView) bindings[14]
        );
        // Root from slot 0, held here since the parent takes only child views.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
