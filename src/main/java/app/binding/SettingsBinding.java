/*
 * Binds the settings screen layout, rooted at a swipe-back layout, to the superclass's typed
 * fields. The static table assigns each of eighteen ids a slot from 1 to 18. mapBindings fills the
 * 19-slot array with the root at 0, and the private constructor casts each slot into its
 * superclass argument. After tagging the root, the constructor starts the dirty cycle. No
 * variables or observables are declared, so each rebind only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class SettingsBinding extends CollapsingToolbarBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here are the indices read in the constructor; changing one means changing
        // the matching cast.
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.image_main, 2);
        sViewsWithIds.put(R.id.linear_layout_status, 3);
        sViewsWithIds.put(R.id.llTabContentBack, 4);
        sViewsWithIds.put(R.id.ln_back, 5);
        sViewsWithIds.put(R.id.im_back, 6);
        sViewsWithIds.put(R.id.tv_back, 7);
        sViewsWithIds.put(R.id.tvTabTitle, 8);
        sViewsWithIds.put(R.id.nestedScrollView, 9);
        sViewsWithIds.put(R.id.app_bar_layout, 10);
        sViewsWithIds.put(R.id.collapsing, 11);
        sViewsWithIds.put(R.id.tabHome, 12);
        sViewsWithIds.put(R.id.txt_message, 13);
        sViewsWithIds.put(R.id.layout_account, 14);
        sViewsWithIds.put(R.id.image_avatar, 15);
        sViewsWithIds.put(R.id.txt_number_phone, 16);
        sViewsWithIds.put(R.id.txt_detail, 17);
        sViewsWithIds.put(R.id.recycler_view_settings, 18);
    }
    private long mDirtyFlags = -1L;

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the highest slot, 18, plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the superclass order. For example, the first, bindings[10], is
        // app_bar_layout, and bindings[0], the root, is passed thirteenth as the swipe-back
        // layout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TableRow) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[7]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[8]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[17]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[13]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[16]
        );
        // The root's tag is cleared through the inherited swipeBackLayout field, which holds slot
        // 0.
        this.swipeBackLayout.setTag(null);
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
            // Clears all dirty bits; nothing else happens because the layout binds no expressions.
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
