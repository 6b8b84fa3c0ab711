/*
 * Builds the message-screen binding, which owns one child binding for an included send-message
 * layout. mapBindings fills a 24-slot array from the id table and the include entry. The private
 * constructor hands the slots to the base class, registers the child binding and schedules a first
 * pass. invalidateAll, executeBindings and hasPendingBindings each act on this binding's own dirty
 * flag and then on the child, so the child is invalidated, executed and checked along with the
 * parent.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;
import com.renmerel.view.circle.CircleImageView;
import com.zalrarex.text.ios.widget.view.MyViewPager;
import com.zalrarex.text.ios.widget.view.RecyclerViewMessage;

public class MessageScreenBindingImpl extends MessageScreenBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // included send-message layout and the view ids with their slots in the bindings array
    static {
        // The include entry places the send-message layout inside the view at slot 1 and puts its
        // binding into slot 2. That is why slot 2 is cast to MessageComposeBinding rather than to
        // a view. The 24 matches the array size passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(24);
        includes.setIncludes(1, new String[]{"layout_send_message"}, new int[]{2}, new int[]{R.layout.layout_send_message});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_container, 3);
        viewsWithIds.put(R.id.cv_radius, 4);
        viewsWithIds.put(R.id.image_main, 5);
        viewsWithIds.put(R.id.toolbar_content, 6);
        viewsWithIds.put(R.id.llTabContentBack, 7);
        viewsWithIds.put(R.id.im_back, 8);
        viewsWithIds.put(R.id.tv_back, 9);
        viewsWithIds.put(R.id.rl_avatar, 10);
        viewsWithIds.put(R.id.im_avatar, 11);
        viewsWithIds.put(R.id.im_background_led, 12);
        viewsWithIds.put(R.id.tvTabContent, 13);
        viewsWithIds.put(R.id.view_line_content, 14);
        viewsWithIds.put(R.id.flMess, 15);
        viewsWithIds.put(R.id.recycler_view_message, 16);
        viewsWithIds.put(R.id.viewBottom, 17);
        viewsWithIds.put(R.id.coordinator, 18);
        viewsWithIds.put(R.id.clMess, 19);
        viewsWithIds.put(R.id.imLine, 20);
        viewsWithIds.put(R.id.view_pager, 21);
        viewsWithIds.put(R.id.viewTouch, 22);
        viewsWithIds.put(R.id.imExit, 23);
    }

    public MessageScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }
    private MessageScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root WxSwipeBackLayout, and slot 19 (R.id.clMess) feeds bottomSheet. Slot
        // 1 has no entry in the id table; it holds the include's parent and feeds
        // messageContainer. This binding passes 1 as the local field count, where the other
        // bindings here pass 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[19]
            , (CoordinatorLayout) bindings[18]
            , (CardView) bindings[4]
            , (FrameLayout) bindings[15]
            , (CircleImageView) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[23]
            , (ImageView) bindings[20]
            , (ImageView) bindings[5]
            , (MessageComposeBinding) bindings[2]
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (RecyclerViewMessage) bindings[16]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[6]
            , (AppleTextView) bindings[9]
            , (AppleTextView) bindings[13]
            , (View) bindings[17]
            , (View) bindings[14]
            , (MyViewPager) bindings[21]
            , (View) bindings[22]
            , (WxSwipeBackLayout) bindings[0]
            );
        // Registers the include as a child so its lifecycle follows this binding. It must come
        // after super, which assigns layoutSendMessage.
        this.setContainedBinding(layoutSendMessage);
        // Both tagged views, the include's parent and the root, have their mapping tags cleared
        // before setRootTag stores this binding on root.
        this.messageContainer.setTag(null);
        this.swipeBackLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1. The child is invalidated too, so it rebinds in the
                // same pass.
                this.dirtyFlags = 0x2L;
        }
        layoutSendMessage.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Clears the flags first and then runs the child's bindings, which keeps the child current
        // with each parent pass.
        executeBindingsOn(layoutSendMessage);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so the child's own state decides the answer once this binding
        // has nothing pending.
        if (layoutSendMessage.hasPendingBindings()) {
            return true;
        }
        return false;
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
