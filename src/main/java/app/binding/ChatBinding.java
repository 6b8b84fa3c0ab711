/*
 * Concrete binding for the chat layout, and the only binding here that nests another one. The
 * compose layout included under the root is held as a MessageComposeBinding in slot 1 of a
 * fifteen-slot array. Invalidation, execution and the pending check each handle this binding's own
 * dirty flag and then the nested binding. A compose binding with pending work therefore keeps the
 * whole chat binding pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class ChatBinding extends AbstractChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots: the root at 0, the include at 1, and the thirteen ids at 2 through 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Declares that view index 0, the root, contains one include named layout_send_message.
        // Its binding goes into slot 1 and is inflated from R.layout.layout_send_message.
        sIncludes.setIncludes(0, new String[]{"layout_send_message"}, new int[]{1},
                new int[]{R.layout.layout_send_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_reply, 2);
        sViewsWithIds.put(R.id.rl_top, 3);
        sViewsWithIds.put(R.id.im_icon, 4);
        sViewsWithIds.put(R.id.im_close, 5);
        sViewsWithIds.put(R.id.txt_name_number, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.recycler_view_message, 8);
        sViewsWithIds.put(R.id.coordinator, 9);
        sViewsWithIds.put(R.id.clMess, 10);
        sViewsWithIds.put(R.id.imExit, 11);
        sViewsWithIds.put(R.id.imLine, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
        sViewsWithIds.put(R.id.viewTouch, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding as pending; hasPendingBindings does not check
            // which bit is set.
            mDirtyFlags = 0X2L;
        }
        // Passes the invalidation on so that the included compose binding is rebound along with
        // this one.
        layoutSendMessage.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work after this binding's own flag is cleared; this
        // binding binds no values of its own.
        ViewDataBinding.executeBindingsOn(layoutSendMessage);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is zero. A compose binding with pending work
        // still makes the chat binding report true.
        if (layoutSendMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private ChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                        Object[] bindings) {
        // localFieldCount is 1 here, while AddResponseBinding, BlurDialogBinding,
        // ColorListBinding2 and ContactBinding pass 0. The MessageComposeBinding in slot 1 is cast
        // just like the view slots.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[12]
                , (MessageComposeBinding) bindings[1]
                , (com.zalrarex.text.ios.widget.view.RecyclerViewMessage) bindings[8]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.zalrarex.text.ios.widget.AppleTextView) bindings[6]
                , (android.view.View) bindings[7]
                , (com.zalrarex.text.ios.widget.view.MyViewPager) bindings[13]
                , (android.view.View) bindings[14]
        );
        // Must follow super, which assigns layoutSendMessage. It registers the included binding as
        // contained in this one.
        this.setContainedBinding(layoutSendMessage);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after setContainedBinding and the root assignment, so its call to
        // layoutSendMessage.invalidateAll finds the nested binding already assigned.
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
