/*
 * Binds a screen made of a swipe-back root, an app bar, a tab header, a list, an ad card and
 * loading indicators, exposing each through superclass fields. The private constructor receives
 * the views from mapBindings and passes them positionally, so the cast for each slot must agree
 * with the view type the layout puts at that id. It owns one dirty-flag word guarded by the
 * instance lock, set by invalidateAll and cleared by executeBindings. There are no variables or
 * observed fields, so nothing else changes on rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;

public class MainScreenBindingImpl extends SettingsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // 19 ids occupy slots 1 to 19 and slot 0 holds the root, which gives the array size of 20
        // passed to mapBindings.
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.image_main, 2);
        sViewsWithIds.put(R.id.llTabContentBack, 3);
        sViewsWithIds.put(R.id.ln_back, 4);
        sViewsWithIds.put(R.id.im_back, 5);
        sViewsWithIds.put(R.id.tv_back, 6);
        sViewsWithIds.put(R.id.tvTabTitle, 7);
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.collapsing, 10);
        sViewsWithIds.put(R.id.tabHome, 11);
        sViewsWithIds.put(R.id.txt_message, 12);
        sViewsWithIds.put(R.id.ry_default, 13);
        sViewsWithIds.put(R.id.ads_wrap, 14);
        sViewsWithIds.put(R.id.fr_native_ads, 15);
        sViewsWithIds.put(R.id.img_progress_load_theme, 16);
        sViewsWithIds.put(R.id.relative_load, 17);
        sViewsWithIds.put(R.id.txt_loading, 18);
        sViewsWithIds.put(R.id.img_progress, 19);
    }

    private long mDirtyFlags = -1L;

    public MainScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // If an id is absent from the layout, its slot stays null. A view of another type fails
        // its cast in the next constructor with ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MainScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. The first is ads_wrap from slot 14, the
        // card view, and the swipe-back root from slot 0 comes fifteenth.
        super(bindingComponent, root, 0, (CardView) bindings[14],
            (AppBarLayout) bindings[9],
            (CollapsingToolbarLayout) bindings[10],
            (TemplateView) bindings[15],
            (ImageView) bindings[5],
            (ImageView) bindings[2],
            (ProgressBar) bindings[19],
            (ProgressBar) bindings[16],
            (RelativeLayout) bindings[1],
            (RelativeLayout) bindings[3],
            (LinearLayout) bindings[4],
            (CoordinatorLayout) bindings[8],
            (LinearLayout) bindings[17],
            (RecyclerView) bindings[13],
            (WxSwipeBackLayout) bindings[0],
            (LinearLayout) bindings[11],
            (AppleTextView) bindings[6],
            (AppleTextView) bindings[7],
            (AppleTextView) bindings[18],
            (AppleTextView) bindings[12]
            );
        // swipeBackLayout is the superclass field that received slot 0. Clearing its tag removes
        // the marker used during mapping.
        this.swipeBackLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit 0x1 is enough because no finer-grained flags exist.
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
            // Reads under the same lock the writers use, so a flag set on another thread is seen.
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
        // No observable fields are tracked, so a change notification never triggers a rebind.
        return false;
    }
}
