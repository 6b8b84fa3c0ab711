/*
 * Binds a 49-slot home layout: the public constructor has mapBindings walk the root and fill an
 * array by the ids in the static table, and the private constructor casts every slot and hands it
 * to the parent binding. The layout has no variables or observable fields, so the dirty-flag
 * methods only set and clear one pending-rebind bit and executeBindings writes nothing to the
 * views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleEditSearch;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.renmerel.view.circle.CircleImageView;
import com.zalrarex.text.ios.widget.view.RealtimeBlurView;

public class HomeActivityBinding extends ConversationLayoutBinding2 {

    /**
     * No included layouts, so every slot comes from this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slot 0 is not listed because it holds the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices run 1 to 48 with no gaps or repeats, so mapBindings is told 49; for example
        // ads_wrap maps to 19, and bindings[19] is the CardView passed first below.
        sViewsWithIds.put(R.id.cv_radius, 1);
        sViewsWithIds.put(R.id.image_main, 2);
        sViewsWithIds.put(R.id.app_bar_parents, 3);
        sViewsWithIds.put(R.id.coordinator, 4);
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.collapsing, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.txt_message, 8);
        sViewsWithIds.put(R.id.group_message_led, 9);
        sViewsWithIds.put(R.id.txt_message_led, 10);
        sViewsWithIds.put(R.id.txt_message_led1, 11);
        sViewsWithIds.put(R.id.txt_message_led2, 12);
        sViewsWithIds.put(R.id.txt_message_led3, 13);
        sViewsWithIds.put(R.id.txt_message_led4, 14);
        sViewsWithIds.put(R.id.layout_edit, 15);
        sViewsWithIds.put(R.id.img_search, 16);
        sViewsWithIds.put(R.id.txt_search_thread_message, 17);
        sViewsWithIds.put(R.id.view_divider, 18);
        sViewsWithIds.put(R.id.ads_wrap, 19);
        sViewsWithIds.put(R.id.nativeAdView, 20);
        sViewsWithIds.put(R.id.rl_layout_pin, 21);
        sViewsWithIds.put(R.id.hcv_message_pin, 22);
        sViewsWithIds.put(R.id.ln_add_contact, 23);
        sViewsWithIds.put(R.id.im_avatar, 24);
        sViewsWithIds.put(R.id.rv_message_pin_messenger, 25);
        sViewsWithIds.put(R.id.rv_message_pin, 26);
        sViewsWithIds.put(R.id.tv_no_message, 27);
        sViewsWithIds.put(R.id.recycler_view_home, 28);
        sViewsWithIds.put(R.id.tabHome, 29);
        sViewsWithIds.put(R.id.layout_content_header, 30);
        sViewsWithIds.put(R.id.relative_tool_bar, 31);
        sViewsWithIds.put(R.id.tvTabTitle, 32);
        sViewsWithIds.put(R.id.rl_button, 33);
        sViewsWithIds.put(R.id.img_remove_ads, 34);
        sViewsWithIds.put(R.id.imTabSettingColor, 35);
        sViewsWithIds.put(R.id.imTabNewSmsColor, 36);
        sViewsWithIds.put(R.id.tvTabEdit, 37);
        sViewsWithIds.put(R.id.view_bottom, 38);
        sViewsWithIds.put(R.id.relative_search, 39);
        sViewsWithIds.put(R.id.layout_search, 40);
        sViewsWithIds.put(R.id.img_search_1, 41);
        sViewsWithIds.put(R.id.edt_search_thread_message, 42);
        sViewsWithIds.put(R.id.img_cancel, 43);
        sViewsWithIds.put(R.id.tvTabCancel, 44);
        sViewsWithIds.put(R.id.rlHomeCancel, 45);
        sViewsWithIds.put(R.id.real_time_blur, 46);
        sViewsWithIds.put(R.id.tvHomeDel, 47);
        sViewsWithIds.put(R.id.tvHomeAll, 48);
    }

    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll; afterwards it only ever holds 0x1 or 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * Chaining through this() lets the array be built once before super, which must come first in
     * the private constructor.
     */
    public HomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    /**
     * Arguments follow the parent's parameter order, not index order, and use each slot 0 to 48
     * once; a view whose layout type differs from its cast throws ClassCastException.
     */
    private HomeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[19]
                , (AppBarLayout) bindings[5]
                , (RelativeLayout) bindings[3]
                , (CollapsingToolbarLayout) bindings[6]
                , (CoordinatorLayout) bindings[4]
                , (CardView) bindings[1]
                , (AppleEditSearch) bindings[42]
                , (RelativeLayout) bindings[9]
                , (HorizontalScrollView) bindings[22]
                , (CircleImageView) bindings[24]
                , (ImageView) bindings[36]
                , (ImageView) bindings[35]
                , (ImageView) bindings[2]
                , (ImageView) bindings[43]
                , (ImageView) bindings[34]
                , (ImageView) bindings[16]
                , (ImageView) bindings[41]
                , (RelativeLayout) bindings[30]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[40]
                , (LinearLayout) bindings[23]
                , (TemplateView) bindings[20]
                , (RealtimeBlurView) bindings[46]
                , (RecyclerView) bindings[28]
                , (RelativeLayout) bindings[39]
                , (RelativeLayout) bindings[31]
                , (RelativeLayout) bindings[33]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[45]
                , (RelativeLayout) bindings[21]
                , (RecyclerView) bindings[26]
                , (RecyclerView) bindings[25]
                , (RelativeLayout) bindings[29]
                , (LinearLayout) bindings[7]
                , (AppleTextView) bindings[48]
                , (AppleTextView) bindings[47]
                , (AppleTextView) bindings[27]
                , (AppleTextView) bindings[44]
                , (AppleTextView) bindings[37]
                , (AppleTextView) bindings[32]
                , (AppleTextView) bindings[8]
                , (AppleTextView) bindings[10]
                , (AppleTextView) bindings[11]
                , (AppleTextView) bindings[12]
                , (AppleTextView) bindings[13]
                , (AppleTextView) bindings[14]
                , (AppleTextView) bindings[17]
                , (View) bindings[38]
                , (View) bindings[18]
        );
        // Resets the tag of this parent field's view to null once the array is built.
        zoomLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Comes last so the scheduled rebind sees every view reference in place.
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
