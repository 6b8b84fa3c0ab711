/*
 * Concrete binding for a phone-style screen layout with a ConstraintLayout root. It contains a
 * header view, time text, main, battery, wifi, cellular, back and avatar images, message and phone
 * text, three RelativeLayouts and three MessageViews. mapBindings fills a seventeen-slot array,
 * and the private constructor passes all of it, root first, to MessageViewBinding. It then clears
 * the tag on the inherited rootLayout field and schedules a bind, which only resets mDirtyFlags
 * because no variables are declared.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class PhoneScreenBindingImpl extends MessageViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imMain, 1);
        sViewsWithIds.put(R.id.viewHeader, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.imBattery, 4);
        sViewsWithIds.put(R.id.imWifi, 5);
        sViewsWithIds.put(R.id.imCellular, 6);
        sViewsWithIds.put(R.id.imBack, 7);
        sViewsWithIds.put(R.id.tvMessage, 8);
        sViewsWithIds.put(R.id.imAvatar, 9);
        sViewsWithIds.put(R.id.tvPhone, 10);
        sViewsWithIds.put(R.id.relative1, 11);
        sViewsWithIds.put(R.id.tvSent1, 12);
        sViewsWithIds.put(R.id.relative12, 13);
        sViewsWithIds.put(R.id.tvInbox, 14);
        sViewsWithIds.put(R.id.relative13, 15);
        sViewsWithIds.put(R.id.tvSent2, 16);
    }

    public PhoneScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slot 0 for the root plus the sixteen slots mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PhoneScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the root, arguments follow the ids in sorted order (imAvatar, imBack, imBattery,
        // imCellular, imMain, imWifi, relative1 and so on up to viewHeader), not slot order. So
        // slot 1 (imMain) is the fifth ImageView and slot 2 (viewHeader) comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.zalrarex.text.ios.widget.view.MessageView) bindings[14]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[8]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[10]
            , (com.zalrarex.text.ios.widget.view.MessageView) bindings[12]
            , (com.zalrarex.text.ios.widget.view.MessageView) bindings[16]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // rootLayout is inherited from MessageViewBinding, not declared here; after its tag is
        // cleared, setRootTag records this binding on root for DataBindingUtil.getBinding.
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
