/*
 * Declares typed handles for the views of the chat detail screen that a subclass locates,
 * including a nested MessageComposeBinding for the included compose area rather than a plain view.
 * Only the constructor fills the fields, and no inflate helpers are declared, so an instance comes
 * from a subclass constructor that has already found each view. Several parameter names differ
 * from the fields they fill, which matters when tracing which layout view ends up in which field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;
import com.zalrarex.text.ios.widget.view.MyViewPager;
import com.zalrarex.text.ios.widget.view.RecyclerViewMessage;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChatDetailBinding extends ViewDataBinding {
  public final ConstraintLayout bottomSheet;

  public final CoordinatorLayout coordinator;

  public final CardView cardRadius;

  public final ImageView imageBack;

  public final ImageView imageBackgroundLed;

  public final ImageView imExit;

  public final ImageView imageLine;

  public final CircleImageView imageTabContent;

  public final ImageView imageMain;

  public final ImageView imageAddContact;

  public final RelativeLayout layoutEdit;

  public final ConstraintLayout layoutOne;

  /**
   * A child binding, not a view; its own views are reached through its fields, and
   * ChatDetailBindingImpl invalidates and executes it together with this binding.
   */
  public final MessageComposeBinding layoutSendMessage;

  public final RecyclerView listViewContact;

  public final LinearLayout tabContentBack;

  public final RecyclerView recyclerAddContact;

  /**
   * Typed as RecyclerViewMessage, so members of that subclass can be used without a cast.
   */
  public final RecyclerViewMessage recyclerView;

  public final RelativeLayout relativeToolBar;

  public final RelativeLayout avatarLayout;

  public final RelativeLayout contactLayout;

  public final RelativeLayout containerLayout;

  public final RelativeLayout detailLayout;

  public final RelativeLayout tabTopLayout;

  public final AppleTextView backText;

  public final AppleTextView newTitleText;

  public final AppleTextView newToText;

  public final AppleTextView contactNameText;

  public final AppleTextView newCancelText;

  public final View topView;

  public final View bottomView;

  public final MyViewPager viewPager;

  public final View viewTouch;

  public final WxSwipeBackLayout swipeBackLayout;

  /**
   * Assigns purely by position: constraintRoot goes to bottomSheet, imageExit to imExit,
   * recyclerMessage to recyclerView, tabContentText to contactNameText and touchView to viewTouch,
   * while every other parameter fills the field of its own name. Many parameters share a type, so
   * the caller's argument order alone decides which view lands in which field.
   */
  protected ChatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, CoordinatorLayout coordinator, CardView cardRadius,
      ImageView imageBack, ImageView imageBackgroundLed, ImageView imageExit, ImageView imageLine,
      CircleImageView imageTabContent, ImageView imageMain, ImageView imageAddContact,
      RelativeLayout layoutEdit, ConstraintLayout layoutOne,
      MessageComposeBinding layoutSendMessage, RecyclerView listViewContact,
      LinearLayout tabContentBack, RecyclerView recyclerAddContact,
      RecyclerViewMessage recyclerMessage, RelativeLayout relativeToolBar,
      RelativeLayout avatarLayout, RelativeLayout contactLayout, RelativeLayout containerLayout,
      RelativeLayout detailLayout, RelativeLayout tabTopLayout, AppleTextView backText,
      AppleTextView newTitleText, AppleTextView newToText, AppleTextView tabContentText,
      AppleTextView newCancelText, View topView, View bottomView, MyViewPager viewPager,
      View touchView, WxSwipeBackLayout swipeBackLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The ConstraintLayout received as constraintRoot is stored as bottomSheet, not as the
    // screen's root.
    this.bottomSheet = constraintRoot;
    this.coordinator = coordinator;
    this.cardRadius = cardRadius;
    this.imageBack = imageBack;
    this.imageBackgroundLed = imageBackgroundLed;
    this.imExit = imageExit;
    this.imageLine = imageLine;
    this.imageTabContent = imageTabContent;
    this.imageMain = imageMain;
    this.imageAddContact = imageAddContact;
    this.layoutEdit = layoutEdit;
    this.layoutOne = layoutOne;
    this.layoutSendMessage = layoutSendMessage;
    this.listViewContact = listViewContact;
    this.tabContentBack = tabContentBack;
    this.recyclerAddContact = recyclerAddContact;
    this.recyclerView = recyclerMessage;
    this.relativeToolBar = relativeToolBar;
    this.avatarLayout = avatarLayout;
    this.contactLayout = contactLayout;
    this.containerLayout = containerLayout;
    this.detailLayout = detailLayout;
    this.tabTopLayout = tabTopLayout;
    this.backText = backText;
    this.newTitleText = newTitleText;
    this.newToText = newToText;
    this.contactNameText = tabContentText;
    this.newCancelText = newCancelText;
    this.topView = topView;
    this.bottomView = bottomView;
    this.viewPager = viewPager;
    this.viewTouch = touchView;
    // The last parameter; ChatDetailBindingImpl passes the root view, slot 0, here.
    this.swipeBackLayout = swipeBackLayout;
  }
}
