/*
 * Connects the views of a background-chooser screen to named fields so code can reach them without
 * repeated lookups. The public constructor has the data binding library walk the inflated tree
 * once, using the id-to-slot table filled in the static block. It hands the resulting array to the
 * private constructor, which passes each slot to the parent in the parent's parameter order. No
 * variables or observable fields are bound, so the dirty flag only records whether a rebind pass
 * is still owed: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;

public class BackgroundChooserBinding extends ConversationLayoutBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id in the layout to its slot in the array mapBindings returns; slot 0 is
     * reserved for the root, so ids start at 1.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Bit set of pending changes; -1 sets every bit, so a fresh object counts as dirty until the
     * first executeBindings. Every access is guarded by synchronized(this).
     */
    private long dirtyFlags = -1L;

    static {
        // These slot numbers fix the indexes read back in the private constructor, so changing one
        // means changing the matching cast there; for example, cardViewPreview at 10 is read as
        // bindings[10].
        viewsWithIds.put(R.id.layout_main, 1);
        viewsWithIds.put(R.id.image_main, 2);
        viewsWithIds.put(R.id.llTabContentBack, 3);
        viewsWithIds.put(R.id.ln_back, 4);
        viewsWithIds.put(R.id.im_back, 5);
        viewsWithIds.put(R.id.tv_back, 6);
        viewsWithIds.put(R.id.tvTabTitle, 7);
        viewsWithIds.put(R.id.tv_save, 8);
        viewsWithIds.put(R.id.tv_save2, 9);
        viewsWithIds.put(R.id.cardViewPreview, 10);
        viewsWithIds.put(R.id.shadow_image, 11);
        viewsWithIds.put(R.id.img_message, 12);
        viewsWithIds.put(R.id.coordinator, 13);
        viewsWithIds.put(R.id.clChoseBackground, 14);
        viewsWithIds.put(R.id.viewTouch, 15);
        viewsWithIds.put(R.id.imExit, 16);
        viewsWithIds.put(R.id.imLine, 17);
        viewsWithIds.put(R.id.tr_blur, 18);
        viewsWithIds.put(R.id.seekBlur, 19);
        viewsWithIds.put(R.id.tvResetBlur, 20);
        viewsWithIds.put(R.id.tb_brightness, 21);
        viewsWithIds.put(R.id.seek_brightness, 22);
        viewsWithIds.put(R.id.tvResetBrightness, 23);
        viewsWithIds.put(R.id.txt_default, 24);
        viewsWithIds.put(R.id.recycler_view_gallery, 25);
        viewsWithIds.put(R.id.rl_load, 26);
        viewsWithIds.put(R.id.img_progress, 27);
    }

    public BackgroundChooserBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size: one more than the highest slot, 27, so img_progress fits. Adding a
        // view to the table needs this count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }

    private BackgroundChooserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. A swapped
        // index gives a ClassCastException, or a field pointing at the wrong view when the types
        // match. The root at slot 0 is passed as a WxSwipeBackLayout, and 0 is the count of
        // observed local fields.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[10]
                , (ConstraintLayout) bindings[14]
                , (CoordinatorLayout) bindings[13]
                , (ImageView) bindings[5]
                , (ImageView) bindings[16]
                , (ImageView) bindings[17]
                , (ImageView) bindings[2]
                , (ImageView) bindings[12]
                , (ProgressBar) bindings[27]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[25]
                , (RelativeLayout) bindings[26]
                , (SeekBar) bindings[19]
                , (SeekBar) bindings[22]
                , (ImageView) bindings[11]
                , (WxSwipeBackLayout) bindings[0]
                , (TableRow) bindings[21]
                , (TableRow) bindings[18]
                , (AppleTextView) bindings[6]
                , (AppleTextView) bindings[20]
                , (AppleTextView) bindings[23]
                , (AppleTextView) bindings[8]
                , (AppleTextView) bindings[9]
                , (AppleTextView) bindings[7]
                , (AppleTextView) bindings[24]
                , (View) bindings[15]
        );
        // Clears the layout tag the library used to locate this view while mapping.
        this.swipeBackLayout.setTag(null);

        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag to 1 under the same lock that executeBindings and hasPendingBindings use,
        // so a concurrent clear cannot interleave with it.
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        // Asks the library to schedule a rebind, which later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, including the initial -1, counts as pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag: with no variables there are no view properties to update.
        synchronized (this) {
            this.dirtyFlags = 0;

        }

    }

    /**
     * Returns false for every id, telling the caller this layout declares no variable with that
     * id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observables are registered, so no field change ever calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
