/*
 * Binds the permission card. The root CardView's eleven id-tagged views are collected and passed
 * to PrivacyDialogBinding: a title, three icon, label and description groups for call, contacts
 * and SMS, and a permission text. The class binds no variables. Its dirty flag only marks whether
 * the single empty binding pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class PermissionCardBinding extends PrivacyDialogBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    /**
     * Starts at -1 so a pass is reported as pending from the moment of construction.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final CardView cardView;

    static {
        // Slots follow the put order: title at 1, the call group at 2-4, the contact group at 5-7,
        // the SMS group at 8-10 and the permission text at 11.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.imgCall, 2);
        viewIds.put(R.id.tvCall, 3);
        viewIds.put(R.id.tvCallDes, 4);
        viewIds.put(R.id.imgContact, 5);
        viewIds.put(R.id.tvContact, 6);
        viewIds.put(R.id.tvContactDes, 7);
        viewIds.put(R.id.imgSms, 8);
        viewIds.put(R.id.tvSms, 9);
        viewIds.put(R.id.tvSmsDes, 10);
        viewIds.put(R.id.tvPermission, 11);
    }

    public PermissionCardBinding(@Nullable DataBindingComponent bindingComponent,
                                 @androidx.annotation.NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    private PermissionCardBinding(DataBindingComponent bindingComponent, @NonNull View root,
                                 Object[] bindings) {
        // Arguments are passed in this order: the three icons (2, 5, 8), call texts 3 and 4,
        // contact texts 6 and 7, permission text 11, SMS texts 9 and 10, then the title at 1 last.
        // Eight AppleTextView arguments share a type, so a misplaced index compiles.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (ImageView) bindings[5]
                , (ImageView) bindings[8], (AppleTextView) bindings[3], (AppleTextView) bindings[4]
                , (AppleTextView) bindings[6], (AppleTextView) bindings[7]
                , (AppleTextView) bindings[11], (AppleTextView) bindings[9]
                , (AppleTextView) bindings[10], (AppleTextView) bindings[1]);

        // Slot 0 is the root CardView, kept locally because the superclass doesn't take it. Its
        // tag is cleared once the views have been collected.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.setRootTag(root);

        // Called last, so the first pass is requested only after every field is set.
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
            // No expressions are bound, so the pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
