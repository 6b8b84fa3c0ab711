/*
 * Concrete binding for the contact layout. mapBindings fills a twenty-five-slot array, with the
 * root at slot 0 and twenty-four ids at slots 1 through 24. The private constructor casts each
 * slot into the matching argument of AbstractContactBinding. Unlike AddResponseBinding it keeps no
 * private root field; the root FrameLayout is the inherited rootLayout. It declares no variables,
 * so the binding cycle only tracks one dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class ContactBinding extends AbstractContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The constructor's casts must use these same numbers. For example, tv_edit, put at 4,
        // becomes editText, and img_progress, put at 24, becomes imgProgress.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_main, 1);
        sViewsWithIds.put(R.id.rl_header, 2);
        sViewsWithIds.put(R.id.im_back, 3);
        sViewsWithIds.put(R.id.tv_edit, 4);
        sViewsWithIds.put(R.id.rl_avatar, 5);
        sViewsWithIds.put(R.id.im_avatar, 6);
        sViewsWithIds.put(R.id.im_background_led, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_company, 9);
        sViewsWithIds.put(R.id.ln_message_and_call, 10);
        sViewsWithIds.put(R.id.ln_message, 11);
        sViewsWithIds.put(R.id.ln_call, 12);
        sViewsWithIds.put(R.id.rv_info_contact, 13);
        sViewsWithIds.put(R.id.cv_share_contact, 14);
        sViewsWithIds.put(R.id.tv_share_contact, 15);
        sViewsWithIds.put(R.id.tv_create_contact, 16);
        sViewsWithIds.put(R.id.v_line, 17);
        sViewsWithIds.put(R.id.rl_hide_alert, 18);
        sViewsWithIds.put(R.id.tv_hide_alert, 19);
        sViewsWithIds.put(R.id.sw_hide_alert, 20);
        sViewsWithIds.put(R.id.rl_block, 21);
        sViewsWithIds.put(R.id.tv_block, 22);
        sViewsWithIds.put(R.id.rl_load, 23);
        sViewsWithIds.put(R.id.img_progress, 24);
    }

    private long mDirtyFlags = -1L;

    public ContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length: the root at 0 plus the twenty-four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One nonzero flag is enough to mark the binding pending; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 0X1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; this method assigns no value to any view.
            mDirtyFlags = 0;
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

    private ContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                           Object[] bindings) {
        // Arguments follow the parent's order, not slot order. Slot 14 comes first as
        // shareContactCard, slot 0 is the twelfth argument as rootLayout, and slot 17 comes last
        // as lineView.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[14]
                , (com.renmerel.view.circle.CircleImageView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[24]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.FrameLayout) bindings[23]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.suke.widget.SwitchButton) bindings[20]
                , (com.zalrarex.text.ios.widget.AppleTextView) bindings[22]
                , (com.zalrarex.text.ios.widget.AppleTextView) bindings[9]
                , (com.zalrarex.text.ios.widget.AppleTextView) bindings[16]
                , (com.zalrarex.text.ios.widget.AppleTextView) bindings[4]
                , (com.zalrarex.text.ios.widget.AppleTextView) bindings[19]
                , (com.zalrarex.text.ios.widget.AppleTextView) bindings[8]
                , (com.zalrarex.text.ios.widget.AppleTextView) bindings[15]
                , (android.view.View) bindings[17]
        );
        // rootLayout is the inherited field holding slot 0, so this reads a value that super has
        // just stored.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // The last step, after every field is set: it raises the dirty flag and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so callers get false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
