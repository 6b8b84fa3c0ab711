/*
 * Holds the views of the message screen, including a swipe-back wrapper, toolbar parts, the
 * message list, a view pager and the binding of an included send-message layout. The protected
 * constructor takes every view by position and copies it to a final field. A subclass therefore
 * only decides which mapped slot feeds each parameter. Several parameter names differ from the
 * fields they fill, which matters when matching a subclass call to this list.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;
import com.renmerel.view.circle.CircleImageView;
import com.zalrarex.text.ios.widget.view.MyViewPager;
import com.zalrarex.text.ios.widget.view.RecyclerViewMessage;

public abstract class MessageScreenBaseBinding extends ViewDataBinding {
    public final ConstraintLayout bottomSheet;

    public final CoordinatorLayout coordinator;

    public final CardView cardRadius;

    public final FrameLayout messageFrame;

    public final CircleImageView avatarImage;

    public final ImageView backImage;

    public final ImageView backgroundLedImage;

    public final ImageView imExit;

    public final ImageView lineImage;

    public final ImageView mainImage;

    /**
     * This is a child binding rather than a view, so its views are reached through its own fields.
     * The implementation invalidates, executes and checks it together with this binding.
     */
    public final MessageComposeBinding layoutSendMessage;

    public final LinearLayout tabContentLayout;

    public final ConstraintLayout messageContainer;

    public final RecyclerViewMessage recyclerView;

    public final RelativeLayout avatarLayout;

    public final RelativeLayout containerLayout;

    public final RelativeLayout toolbarLayout;

    public final AppleTextView backText;

    public final AppleTextView tabContentText;

    public final View bottomView;

    public final View lineContentView;

    public final MyViewPager viewPager;

    public final View viewTouch;

    public final WxSwipeBackLayout swipeBackLayout;

    /**
     * Some names differ between parameter and field: constraintRoot fills bottomSheet, exitImage
     * fills imExit, sendMessageLayout fills layoutSendMessage, messageList fills recyclerView and
     * touchView fills viewTouch. Because many parameters share a type, the order of arguments
     * alone decides which view lands in which field.
     */
    protected MessageScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintRoot, CoordinatorLayout coordinator,
        CardView cardRadius, FrameLayout messageFrame,
        CircleImageView avatarImage, ImageView backImage,
        ImageView backgroundLedImage, ImageView exitImage,
        ImageView lineImage, ImageView mainImage,
        MessageComposeBinding sendMessageLayout, LinearLayout tabContentLayout,
        ConstraintLayout messageContainer, RecyclerViewMessage messageList,
        RelativeLayout avatarLayout, RelativeLayout containerLayout,
        RelativeLayout toolbarLayout, AppleTextView backText,
        AppleTextView tabContentText, View bottomView,
        View lineContentView, MyViewPager viewPager, View touchView,
        WxSwipeBackLayout swipeBackLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // bottomSheet takes the constraintRoot argument. In the implementation that is slot 19,
        // the view with id clMess, not the root of the screen.
        this.bottomSheet = constraintRoot;
        this.coordinator = coordinator;
        this.cardRadius = cardRadius;
        this.messageFrame = messageFrame;
        this.avatarImage = avatarImage;
        this.backImage = backImage;
        this.backgroundLedImage = backgroundLedImage;
        this.imExit = exitImage;
        this.lineImage = lineImage;
        this.mainImage = mainImage;
        this.layoutSendMessage = sendMessageLayout;
        this.tabContentLayout = tabContentLayout;
        this.messageContainer = messageContainer;
        this.recyclerView = messageList;
        this.avatarLayout = avatarLayout;
        this.containerLayout = containerLayout;
        this.toolbarLayout = toolbarLayout;
        this.backText = backText;
        this.tabContentText = tabContentText;
        this.bottomView = bottomView;
        this.lineContentView = lineContentView;
        this.viewPager = viewPager;
        this.viewTouch = touchView;
        this.swipeBackLayout = swipeBackLayout;
    }
}
