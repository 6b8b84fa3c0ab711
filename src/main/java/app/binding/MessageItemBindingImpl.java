/*
 * Concrete binding for an item layout with a RelativeLayout root and eighteen views mapped by id.
 * These include date and time text, sim, like, remove and send-failure images, a sticker image, an
 * image list, SMS and MMS message views and a send-again text. The public constructor sizes a
 * nineteen-slot array for mapBindings. The private one passes slots 1 to 18 to
 * SentMessageItemBinding, keeps slot 0 as rootLayout and schedules a first bind. No variables are
 * declared, so a bind pass only resets mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class MessageItemBindingImpl extends SentMessageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot from 1 to 18; adding a view needs a new slot here, a larger
        // count in the mapBindings call and a matching cast in the private constructor.
        sViewsWithIds.put(R.id.linear_date, 1);
        sViewsWithIds.put(R.id.tv_item_message_date, 2);
        sViewsWithIds.put(R.id.img_sim, 3);
        sViewsWithIds.put(R.id.img_remove_message, 4);
        sViewsWithIds.put(R.id.rl_item_message_change, 5);
        sViewsWithIds.put(R.id.relative_mms, 6);
        sViewsWithIds.put(R.id.img_sticker_message, 7);
        sViewsWithIds.put(R.id.rc_image_mms, 8);
        sViewsWithIds.put(R.id.relative, 9);
        sViewsWithIds.put(R.id.relativeMessage, 10);
        sViewsWithIds.put(R.id.img_like, 11);
        sViewsWithIds.put(R.id.tv_item_message_sms, 12);
        sViewsWithIds.put(R.id.tv_sending, 13);
        sViewsWithIds.put(R.id.tv_item_message_mms, 14);
        sViewsWithIds.put(R.id.linear_fail, 15);
        sViewsWithIds.put(R.id.txt_send_again, 16);
        sViewsWithIds.put(R.id.im_send_false, 17);
        sViewsWithIds.put(R.id.tv_item_message_time, 18);
    }
    private final RelativeLayout rootLayout;

    public MessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one more than the highest slot used, leaving slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the ids in case-sensitive sorted order, not slot order. The list starts
        // with slot 17 (im_send_false), then 11 (img_like), 4 and 3. relative, relativeMessage and
        // relative_mms come in that order because 'M' sorts before '_'.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.zalrarex.text.ios.widget.view.RoundImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (com.zalrarex.text.ios.widget.view.CustomRecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[2]
            , (com.zalrarex.text.ios.widget.view.MessageView) bindings[14]
            , (com.zalrarex.text.ios.widget.view.MessageView) bindings[12]
            , (com.zalrarex.text.ios.widget.view.CustomTimeTextView) bindings[18]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[13]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[16]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
