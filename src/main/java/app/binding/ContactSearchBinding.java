/*
 * Binds the contact search screen. The root LinearLayout's eight id-tagged children are collected
 * into an array and handed to RecyclerBinding in the order its constructor expects. Nothing is
 * data-bound: invalidateAll marks a pass as pending, and executeBindings only clears that mark.
 * setVariable and onFieldChange reject every request.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class ContactSearchBinding extends RecyclerBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Indices 1 to 8 follow the order in which the ids are put here. The constructor reads
        // them out of that order. For example, img_search at 5 is passed first, and rlTabTop at 1
        // is passed fourth.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rlTabTop, 1);
        viewIds.put(R.id.tv_new_title, 2);
        viewIds.put(R.id.tvTabNewCancel, 3);
        viewIds.put(R.id.layout_edit, 4);
        viewIds.put(R.id.img_search, 5);
        viewIds.put(R.id.txt_search_thread_message, 6);
        viewIds.put(R.id.view, 7);
        viewIds.put(R.id.recycler_view_contact, 8);
    }

    /**
     * Starts at -1 so hasPendingBindings is already true before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ContactSearchBinding(@Nullable DataBindingComponent bindingComponent,
                         @NonNull View root) {
        // Nine slots: the root at 0 plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    private ContactSearchBinding(DataBindingComponent bindingComponent, @NonNull View root,
                         Object[] bindings) {
        // The argument order is: slot 5 image, 4 edit layout, 8 contact list, 1 top bar, 2 title,
        // 3 cancel text, 6 search text, then 7 plain view. Renumbering an id in viewIds means
        // updating the matching cast here, or a ClassCastException or a wrong view follows.
        super(bindingComponent, root, 0, (ImageView) bindings[5],
                (RelativeLayout) bindings[4], (RecyclerView) bindings[8],
                (RelativeLayout) bindings[1], (AppleTextView) bindings[2],
                (AppleTextView) bindings[3], (AppleTextView) bindings[6],
                (View) bindings[7]);

        // Slot 0 is the root. It is kept in this class's own field because the superclass
        // arguments don't include it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the binding to the root view after the tag above is cleared.
        this.setRootTag(root);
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
        // Nothing is bound, so a pass only clears the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has run once.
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
