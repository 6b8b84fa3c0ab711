/*
 * Abstract binding that holds six views of a pager layout as public fields: a ConstraintLayout, a
 * CoordinatorLayout, two ImageViews, a MyViewPager and a plain View. The constructor stores the
 * views it is given, and a subclass finds them in the inflated tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.view.MyViewPager;

public abstract class MessagePagerBinding extends ViewDataBinding {
  public final ConstraintLayout clMess;

  public final CoordinatorLayout rootLayout;

  public final ImageView imExit;

  public final ImageView imLine;

  public final MyViewPager viewPager;

  public final View viewTouch;

  /**
   * The CoordinatorLayout is the second parameter, and subclasses pass their root view here.
   */
  protected MessagePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMess, CoordinatorLayout rootLayout, ImageView imExit, ImageView imLine,
      MyViewPager viewPager, View viewTouch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMess = clMess;
    this.rootLayout = rootLayout;
    this.imExit = imExit;
    this.imLine = imLine;
    this.viewPager = viewPager;
    this.viewTouch = viewTouch;
  }
}
