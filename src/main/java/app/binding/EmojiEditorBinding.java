/*
 * Binds a RelativeLayout-rooted editor screen to typed view fields. The static table gives each
 * view with an id a slot in the array that mapBindings fills from the view tree. The private
 * constructor casts those slots into the superclass fields. The dirty-flag methods follow the Data
 * Binding rebind cycle: invalidateAll marks the binding dirty and schedules a rebind, and
 * executeBindings clears the flag. No variables or observable fields are bound, so a rebind only
 * resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class EmojiEditorBinding extends MessageBindingBase {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so these
     * slots run from 1 to 23, which is why mapBindings is asked for 24 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_container, 1);
        sViewsWithIds.put(R.id.image_main, 2);
        sViewsWithIds.put(R.id.rl_header, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_done, 5);
        sViewsWithIds.put(R.id.llChung, 6);
        sViewsWithIds.put(R.id.layout_avatar, 7);
        sViewsWithIds.put(R.id.rl_avatar, 8);
        sViewsWithIds.put(R.id.rl_background, 9);
        sViewsWithIds.put(R.id.edt_data, 10);
        sViewsWithIds.put(R.id.rl_tab_layout, 11);
        sViewsWithIds.put(R.id.cv_type, 12);
        sViewsWithIds.put(R.id.tv_type, 13);
        sViewsWithIds.put(R.id.cv_style, 14);
        sViewsWithIds.put(R.id.tv_style, 15);
        sViewsWithIds.put(R.id.rl_emoji, 16);
        sViewsWithIds.put(R.id.tv_title_emoji, 17);
        sViewsWithIds.put(R.id.rv_emoji, 18);
        sViewsWithIds.put(R.id.ln_title_emoji, 19);
        sViewsWithIds.put(R.id.rv_type_emoji, 20);
        sViewsWithIds.put(R.id.im_delete_emoji, 21);
        sViewsWithIds.put(R.id.rl_style, 22);
        sViewsWithIds.put(R.id.rv_style, 23);
    }
    // views
    private final RelativeLayout mRoot;
    /**
     * Starts at -1, with all bits set, so the binding reads as dirty before the constructor's
     * invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public EmojiEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns 24 slots, with the root at index 0;
        // the private constructor then reads them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private EmojiEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match the static table: for example, bindings[14] is the view with id
        // cv_style and bindings[12] the one with cv_type. Passing a wrong index casts the wrong
        // view, which fails at run time when the types differ.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.zalrarex.text.ios.widget.SquareViewGroup) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[4]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[5]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[15]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[17]
            , (com.zalrarex.text.ios.widget.AppleTextView) bindings[13]
        );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag left on the root by the layout. setRootTag stores the binding under
        // its own key, so DataBindingUtil.getBinding can find it from the root.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock in all three methods, so a
        // concurrent invalidate and execute cannot lose an update.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending. There are no included bindings to
            // ask, so the answer rests on this flag alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag: the layout has no expressions to evaluate, so nothing on the
            // views changes here.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so no
        // change ever asks for a rebind.
        return false;
    }
}
