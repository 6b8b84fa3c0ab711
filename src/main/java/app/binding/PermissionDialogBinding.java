/*
 * Binds a permission dialog laid out in a CardView. Three text views, for the message and the two
 * actions, are passed to the parent, and the card itself is kept privately. The view lookup
 * happens once in the public constructor; after that, the class only runs the library's dirty-flag
 * cycle with nothing to update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class PermissionDialogBinding extends RequestNotiDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    @NonNull
    private final CardView rootCard;
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.tv_content, 1);
        viewsWithIds.put(R.id.tv_go_setting, 2);
        viewsWithIds.put(R.id.tv_go_back, 3);
    }

    public PermissionDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private PermissionDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is content, go back, go setting, that is, slots 1, 3 and 2. All three are
        // AppleTextView, so swapping 2 and 3 would compile and exchange the two buttons' fields.
        super(bindingComponent, root, 0
                , (AppleTextView) bindings[1]
                , (AppleTextView) bindings[3]
                , (AppleTextView) bindings[2]
        );
        this.rootCard = (CardView) bindings[0];
        // Clears the card's layout tag once it has been mapped.
        this.rootCard.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;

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
