/*
 * Builds the drawing-screen binding from an inflated view. mapBindings fills a 15-slot array with
 * the root ConstraintLayout in slot 0 and fourteen id-listed views. The private constructor casts
 * each slot to the base-class parameter at the same position. There are no variables, so a rebind
 * only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.paint.MyPaint;

public class PaintBindingImpl extends PaintBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    // view ids and their slots in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_paint, 1);
        viewsWithIds.put(R.id.view_fragment_paint, 2);
        viewsWithIds.put(R.id.im_clear_paint, 3);
        viewsWithIds.put(R.id.llSent, 4);
        viewsWithIds.put(R.id.im_paint_sent, 5);
        viewsWithIds.put(R.id.im_paint_top, 6);
        viewsWithIds.put(R.id.llColor, 7);
        viewsWithIds.put(R.id.rb_red, 8);
        viewsWithIds.put(R.id.rb_blue, 9);
        viewsWithIds.put(R.id.rb_orange, 10);
        viewsWithIds.put(R.id.rb_green, 11);
        viewsWithIds.put(R.id.rb_yellow, 12);
        viewsWithIds.put(R.id.rb_pink, 13);
        viewsWithIds.put(R.id.rb_white, 14);
    }

    public PaintBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    private PaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The color buttons are not in table order: blueButton takes slot 9 (R.id.rb_blue) and
        // redButton takes slot 8 (R.id.rb_red). Each entry here must be checked against the static
        // table, not against its neighbour.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[8]
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[1]
            , (MyPaint) bindings[2]
            );
        // this.root is the base-class ConstraintLayout field from slot 0, and its mapping tag is
        // cleared here. The bare root on the next line is the constructor's View parameter, which
        // shadows the field.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit stands for the whole layout, so a full invalidation and the first
                // pass look the same to hasPendingBindings.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    //dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
