/*
 * Binds the edit-pins menu: a root RelativeLayout with three RelativeLayout rows and two separator
 * views, found by id and passed to ThreeRowBinding. No variables or observable fields are bound.
 * The dirty flag is set by invalidateAll and cleared by executeBindings, with nothing else
 * happening in between.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class EditPinsBinding extends ThreeRowBinding {
    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots 1, 3 and 5 hold the rows, and slots 2 and 4 hold the lines between them, following
        // the order in which the ids are put.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rl_select_messages, 1);
        viewIds.put(R.id.view_line, 2);
        viewIds.put(R.id.rl_edit_pins, 3);
        viewIds.put(R.id.view_line_noti, 4);
        viewIds.put(R.id.rl_edit_notification, 5);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    public EditPinsBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // Six slots: the root at 0 and the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private EditPinsBinding(DataBindingComponent bindingComponent, @NonNull View root,
                              Object[] bindings) {
        // The rows go to the superclass from last to first (5, 3, 1), then the lines (2, 4). Three
        // arguments share the RelativeLayout type, so a wrong index compiles but swaps rows.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[3], (RelativeLayout) bindings[1],
                (View) bindings[2], (View) bindings[4]);

        // The root is kept here because the superclass doesn't receive it. Its tag is cleared
        // after the views have been collected.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules the pending pass rather than running it at once.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the scheduled executeBindings resets the flag.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false; no variable ids are accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
