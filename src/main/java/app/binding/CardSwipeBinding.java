/*
 * Holds typed references to the views of a swipe screen built around two cards, left and right
 * swipe views and a swipe-back layout. It finds no views itself. A concrete subclass looks them up
 * and passes them to the protected constructor, which stores each in a public final field. Callers
 * then reach the views through these fields instead of by id lookups.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.ui.settings_os13.swipe.customview.ViewSwipeLeft;
import com.zalrarex.text.ios.ui.settings_os13.swipe.customview.ViewSwipeRight;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;

public abstract class CardSwipeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final WxSwipeBackLayout swipeBackLayout;

  @NonNull
  public final AppleTextView tvTitle;

  @NonNull
  public final AppleTextView tvRightAction;

  @NonNull
  public final AppleTextView tvLeftAction;

  @NonNull
  public final AppleTextView tvLeftTitle;

  @NonNull
  public final AppleTextView tvRightTitle;

  @NonNull
  public final ViewSwipeLeft leftSwipeView;

  @NonNull
  public final ViewSwipeRight rightSwipeView;

  /**
   * Arguments are assigned by position, and several parameter names differ from the field they
   * fill. imageOne fills imgBack and imageTwo fills imgBackground. contentLayout fills layoutRoot
   * and linearContainer fills btnBack. textOne through textFive fill tvTitle, tvRightAction,
   * tvLeftAction, tvLeftTitle and tvRightTitle, so a subclass must pass views in exactly this
   * order.
   */
  protected CardSwipeBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, CardView cardFirst, CardView cardSecond, ImageView imageOne,
      ImageView imageTwo, ConstraintLayout contentLayout, RelativeLayout relativeContainer,
      LinearLayout linearContainer, WxSwipeBackLayout swipeBackLayout, AppleTextView textOne,
      AppleTextView textTwo, AppleTextView textThree, AppleTextView textFour,
      AppleTextView textFive, ViewSwipeLeft swipeLeft, ViewSwipeRight swipeRight) {
    // The superclass receives the root and the count of observed local fields. The view fields are
    // assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.imgBack = imageOne;
    this.imgBackground = imageTwo;
    this.layoutRoot = contentLayout;
    this.relativeContainer = relativeContainer;
    this.btnBack = linearContainer;
    this.swipeBackLayout = swipeBackLayout;
    this.tvTitle = textOne;
    this.tvRightAction = textTwo;
    this.tvLeftAction = textThree;
    this.tvLeftTitle = textFour;
    this.tvRightTitle = textFive;
    this.leftSwipeView = swipeLeft;
    this.rightSwipeView = swipeRight;
  }
}
