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

/**
 * Base for the chat screen binding. All fields are set once in the constructor and are never null.
 */
public abstract class AbstractChatBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout messageContainer;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView exitImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView lineImage;
    /**
     * This is a nested binding for the included send-message layout, not a plain view. The
     * subclass must forward invalidation, execution and pending checks to it.
     */
    @NonNull
    public final MessageComposeBinding sendMessageLayout;
    @NonNull
    public final RecyclerViewMessage messageRecyclerView;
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
    public final View touchView;

    /**
     * Views arrive positionally, and several share a type (four ImageViews, two RelativeLayouts,
     * two Views). A reordered argument still compiles and binds the wrong view.
     */
    protected AbstractChatBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout messageContainer, CoordinatorLayout coordinatorLayout, ImageView closeImage, ImageView exitImage, ImageView iconImage, ImageView lineImage, MessageComposeBinding sendMessageLayout, RecyclerViewMessage messageRecyclerView, RelativeLayout replyLayout, RelativeLayout topLayout, AppleTextView nameNumberText, View dividerView, MyViewPager viewPager, View touchView) {
        super(bindingComponent, root, localFieldCount);
        this.messageContainer = messageContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.closeImage = closeImage;
        this.exitImage = exitImage;
        this.iconImage = iconImage;
        this.lineImage = lineImage;
        this.sendMessageLayout = sendMessageLayout;
        this.messageRecyclerView = messageRecyclerView;
        this.replyLayout = replyLayout;
        this.topLayout = topLayout;
        this.nameNumberText = nameNumberText;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
        this.touchView = touchView;
    }
}
