/*
 * Binds the sound settings screen, whose root is a WxSwipeBackLayout. The root holds an app bar, a
 * collapsing toolbar, a scrolling area with an enable-sound row, a ringtone list and a native ad
 * template inside a card. The constructor collects nineteen id-tagged views plus the root and
 * hands all twenty to SettingsLayoutBinding in that class's argument order. Nothing is data-bound
 * here: invalidateAll only flags a pass, and executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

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

public class SoundSettingsBinding extends SettingsLayoutBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slot numbers follow the put order, from 1 to 19. The root is slot 0 and is not listed.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_main, 1);
        viewIds.put(R.id.image_main, 2);
        viewIds.put(R.id.llTabContentBack, 3);
        viewIds.put(R.id.ln_back, 4);
        viewIds.put(R.id.im_back, 5);
        viewIds.put(R.id.tv_back, 6);
        viewIds.put(R.id.tvTabTitle, 7);
        viewIds.put(R.id.nestedScrollView, 8);
        viewIds.put(R.id.app_bar_layout, 9);
        viewIds.put(R.id.collapsing, 10);
        viewIds.put(R.id.tabHome, 11);
        viewIds.put(R.id.txt_message, 12);
        viewIds.put(R.id.layout_enable_sound, 13);
        viewIds.put(R.id.txt_sound, 14);
        viewIds.put(R.id.image_enable_sound, 15);
        viewIds.put(R.id.txt_ringtone, 16);
        viewIds.put(R.id.recycler_sound, 17);
        viewIds.put(R.id.ads_wrap, 18);
        viewIds.put(R.id.fr_native_ads, 19);
    }

    /**
     * Starts at -1 so hasPendingBindings is already true before invalidateAll sets the flag to 1.
     */
    private long dirtyFlags = -1L;

    public SoundSettingsBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Twenty slots: the root at 0 and the nineteen ids.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewIds));
    }

    private SoundSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root,
                                Object[] bindings) {
        // Arguments are grouped by the superclass, not by slot. For example, ads_wrap (18) is
        // first, the root swipe-back layout (0) is fourteenth, and txt_sound (14) is last. Five
        // AppleTextView arguments share a type, so a swapped index compiles and binds the wrong
        // text. An index whose view has a different class fails with a ClassCastException.
        super(bindingComponent, root, 0, (CardView) bindings[18], (AppBarLayout) bindings[9],
                (CollapsingToolbarLayout) bindings[10], (TemplateView) bindings[19],
                (ImageView) bindings[5], (ImageView) bindings[15], (ImageView) bindings[2],
                (TableRow) bindings[13], (RelativeLayout) bindings[1], (RelativeLayout) bindings[3],
                (LinearLayout) bindings[4], (CoordinatorLayout) bindings[8],
                (RecyclerView) bindings[17], (WxSwipeBackLayout) bindings[0],
                (LinearLayout) bindings[11], (AppleTextView) bindings[6],
                (AppleTextView) bindings[7], (AppleTextView) bindings[12],
                (AppleTextView) bindings[16], (AppleTextView) bindings[14]);

        // swipeBackLayout is inherited and was filled from slot 0, so this clears the root's own
        // binding tag.
        this.swipeBackLayout.setTag(null);
        // Links the binding to the root view so the binding can later be looked up from that view.
        this.setRootTag(root);
        // Requests the first pass only after the super call has assigned every field.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no variables to apply, so views keep whatever state callers gave them.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false; the layout accepts no variable ids.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
