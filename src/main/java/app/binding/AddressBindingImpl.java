/*
 * Builds the address-row binding from an already inflated view tree. The public constructor asks
 * ViewDataBinding.mapBindings to collect the root and the sixteen id-listed views into a 17-slot
 * array. The private constructor then casts each slot to the field it belongs to. The binding has
 * no variables or observed fields, so its rebind cycle only sets and clears a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipemenulib.SwipeLayout;

public class AddressBindingImpl extends AddressBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout id to its array slot. Slot 0 is not listed because it holds the root view,
     * which the constructor casts to SwipeLayout.
     */
    private static final SparseIntArray viewsWithIds;
    // view ids and their slots in the bindings array
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.im_delete, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.im_arrow, 3);
        viewsWithIds.put(R.id.v_line_1, 4);
        viewsWithIds.put(R.id.v_line_2, 5);
        viewsWithIds.put(R.id.v_line_3, 6);
        viewsWithIds.put(R.id.v_line_4, 7);
        viewsWithIds.put(R.id.edt_street, 8);
        viewsWithIds.put(R.id.edt_province, 9);
        viewsWithIds.put(R.id.ln_city, 10);
        viewsWithIds.put(R.id.edt_city, 11);
        viewsWithIds.put(R.id.v_line, 12);
        viewsWithIds.put(R.id.edt_postal_code, 13);
        viewsWithIds.put(R.id.edt_country, 14);
        viewsWithIds.put(R.id.right_view, 15);
        viewsWithIds.put(R.id.rl_delete, 16);
    }

    public AddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private AddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that position. For
        // example, cityEdit takes slot 11, which the static table assigns to R.id.edt_city, and
        // swipeLayout takes slot 0, the root. Changing the table or this order without the other
        // either fails the cast or wires the wrong view.
        super(bindingComponent, root, 0
            , (EditText) bindings[11]
            , (EditText) bindings[14]
            , (EditText) bindings[13]
            , (EditText) bindings[9]
            , (EditText) bindings[8]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[16]
            , (SwipeLayout) bindings[0]
            , (AppleTextView) bindings[2]
            , (View) bindings[12]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            );
        // Clears the tag left on the root view by mapping. setRootTag then records this binding on
        // root, and invalidateAll schedules the first pass.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for every id because the layout declares no variables, so any value passed in
     * is ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
