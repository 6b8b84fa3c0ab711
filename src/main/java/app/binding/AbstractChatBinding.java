/*
 * Base binding for a screen that combines a top bar, a message list, a reply area, a bottom sheet
 * with a pager and an included compose layout. It only stores the views a concrete subclass
 * resolves. Several constructor parameters have different names from the fields they fill, so
 * match arguments by position.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.view.MyViewPager;
import com.zalrarex.text.ios.widget.view.RecyclerViewMessage;

public abstract class AbstractChatBinding extends ViewDataBinding {

    /**
     * Filled from the messageContainer parameter, which is the first argument after
     * localFieldCount.
     */
    @NonNull
    public final ConstraintLayout bottomSheet;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView imExit;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView lineImage;
    /**
     * A nested binding for an included layout rather than a plain view. ChatBinding registers it
     * as contained and forwards invalidateAll, executeBindings and hasPendingBindings to it.
     */
    @NonNull
    public final MessageComposeBinding layoutSendMessage;
    @NonNull
    public final RecyclerViewMessage recyclerView;
    @NonNull
    public final RelativeLayout replyLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final AppleTextView nameNumberText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final MyViewPager viewPager;
    @NonNull
    public final View viewTouch;

    /**
     * Arguments map by position: messageContainer fills bottomSheet, exitImage fills imExit,
     * sendMessageLayout fills layoutSendMessage, messageRecyclerView fills recyclerView and
     * touchView fills viewTouch.
     */
    protected AbstractChatBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout messageContainer, CoordinatorLayout coordinatorLayout, ImageView closeImage, ImageView exitImage, ImageView iconImage, ImageView lineImage, MessageComposeBinding sendMessageLayout, RecyclerViewMessage messageRecyclerView, RelativeLayout replyLayout, RelativeLayout topLayout, AppleTextView nameNumberText, View dividerView, MyViewPager viewPager, View touchView) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheet = messageContainer;
        this.coordinator = coordinatorLayout;
        this.closeImage = closeImage;
        this.imExit = exitImage;
        this.iconImage = iconImage;
        this.lineImage = lineImage;
        this.layoutSendMessage = sendMessageLayout;
        this.recyclerView = messageRecyclerView;
        this.replyLayout = replyLayout;
        this.topLayout = topLayout;
        this.nameNumberText = nameNumberText;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
        this.viewTouch = touchView;
    }
}
