/*
 * Binds a message popup layout: a MessageView, a row of six reaction images, and copy, delete,
 * other, share, forward and information rows, each with a text label. The public constructor asks
 * mapBindings for 23 slots (the root plus 22 ids), and the private constructor casts each slot and
 * passes it to MessageItemBaseBinding. No variables are declared, so the only state is a dirty
 * flag that invalidateAll raises and executeBindings lowers.
 */
package app.binding;

import android.view.View;

import com.zalrarex.text.ios.R;

public class ReactionMenuBindingImpl extends MessageItemBaseBinding {

    // Includes
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with Id
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id's value is its slot in the bindings array. Slot 0 is kept for the root, which is
        // not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_message_sms, 1);
        sViewsWithIds.put(R.id.linear_reaction, 2);
        sViewsWithIds.put(R.id.img_love, 3);
        sViewsWithIds.put(R.id.img_like, 4);
        sViewsWithIds.put(R.id.img_unlike, 5);
        sViewsWithIds.put(R.id.img_haha, 6);
        sViewsWithIds.put(R.id.img_cham, 7);
        sViewsWithIds.put(R.id.img_question, 8);
        sViewsWithIds.put(R.id.relative_blur, 9);
        sViewsWithIds.put(R.id.relative_copy, 10);
        sViewsWithIds.put(R.id.txt_copy, 11);
        sViewsWithIds.put(R.id.relative_delete, 12);
        sViewsWithIds.put(R.id.txt_delete, 13);
        sViewsWithIds.put(R.id.relative_other, 14);
        sViewsWithIds.put(R.id.txt_other, 15);
        sViewsWithIds.put(R.id.relative_share, 16);
        sViewsWithIds.put(R.id.txt_share, 17);
        sViewsWithIds.put(R.id.relative_forward, 18);
        sViewsWithIds.put(R.id.txt_forward, 19);
        sViewsWithIds.put(R.id.relative_information, 20);
        sViewsWithIds.put(R.id.txt_info, 21);
        sViewsWithIds.put(R.id.relative, 22);
    }

    // Fields
    private long dirtyFlags = -1;

    public ReactionMenuBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View view
    ) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so running the bindings only resets the flag, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private ReactionMenuBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View view,
        Object[] bindings
    ) {
        // Arguments are grouped by type. Within each group the views follow the alphabetical order
        // of their id names, not their slot numbers. For example, the images go cham, haha, like,
        // love, question, unlike as slots 7, 6, 4, 3, 8, 5, and the copy-to-share text labels go
        // in as slots 11, 13, 19, 21, 15, 17.
        super(
            bindingComponent,
            view,
            0,
            (android.widget.ImageView) bindings[7],
            (android.widget.ImageView) bindings[6],
            (android.widget.ImageView) bindings[4],
            (android.widget.ImageView) bindings[3],
            (android.widget.ImageView) bindings[8],
            (android.widget.ImageView) bindings[5],
            (android.widget.LinearLayout) bindings[2],
            (android.widget.RelativeLayout) bindings[22],
            (android.widget.LinearLayout) bindings[9],
            (android.widget.RelativeLayout) bindings[10],
            (android.widget.RelativeLayout) bindings[12],
            (android.widget.RelativeLayout) bindings[18],
            (android.widget.RelativeLayout) bindings[20],
            (android.widget.RelativeLayout) bindings[14],
            (android.widget.RelativeLayout) bindings[16],
            (android.widget.RelativeLayout) bindings[0],
            (com.zalrarex.text.ios.widget.view.MessageView) bindings[1],
            (com.zalrarex.text.ios.widget.AppleTextView) bindings[11],
            (com.zalrarex.text.ios.widget.AppleTextView) bindings[13],
            (com.zalrarex.text.ios.widget.AppleTextView) bindings[19],
            (com.zalrarex.text.ios.widget.AppleTextView) bindings[21],
            (com.zalrarex.text.ios.widget.AppleTextView) bindings[15],
            (com.zalrarex.text.ios.widget.AppleTextView) bindings[17]
        );
        // Clears the tag on tenthLayout once the bindings array has been built. setRootTag then
        // links this binding to the view, and invalidateAll schedules the first pass.
        this.tenthLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
