/*
 * Holds typed references to the views of a screen that combines a swipe-back layout, a coordinator
 * layout, a TabLayout, a ViewPager2 pager and a CustomPreviewFont preview. It also holds a
 * progress bar, four images, two text views, two ConstraintLayouts, two RelativeLayouts, a
 * LinearLayout and two plain Views. A concrete subclass finds these nineteen views and passes them
 * to the protected constructor, which only stores them in public final fields. No view is looked
 * up, shown or changed in this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalrarex.text.ios.ui.settings_os13.custom.CustomPreviewFont;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;

public abstract class MainScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final WxSwipeBackLayout swipeBackLayout;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppleTextView textOne;

  @NonNull
  public final AppleTextView textTwo;

  @NonNull
  public final View divider;

  @NonNull
  public final View separator;

  @NonNull
  public final CustomPreviewFont customPreviewFont;

  @NonNull
  public final ViewPager2 pager;

  /**
   * All nineteen views are assigned by position, each to the field of its own parameter name.
   * Several arguments share a type: the four ImageViews, the two ConstraintLayouts, the two
   * RelativeLayouts, the two AppleTextViews and the two Views. A subclass that swaps any of these
   * would still compile but would store the views in the wrong fields.
   */
  protected MainScreenBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ConstraintLayout rootLayout, CoordinatorLayout coordinatorLayout,
      ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour,
      ProgressBar progressBar, ConstraintLayout contentLayout, LinearLayout linearContainer,
      RelativeLayout relativeContainer, WxSwipeBackLayout swipeBackLayout,
      RelativeLayout bottomContainer, TabLayout tabLayout, AppleTextView textOne,
      AppleTextView textTwo, View divider, View separator, CustomPreviewFont customPreviewFont,
      ViewPager2 pager) {
    // super receives the root view and the observed-field count, and every view field stays
    // unassigned until it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.linearContainer = linearContainer;
    this.relativeContainer = relativeContainer;
    this.swipeBackLayout = swipeBackLayout;
    this.bottomContainer = bottomContainer;
    this.tabLayout = tabLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.divider = divider;
    this.separator = separator;
    this.customPreviewFont = customPreviewFont;
    this.pager = pager;
  }
}
