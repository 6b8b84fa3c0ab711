/*
 * Holds typed references to a LinearLayout container, nine text views and two divider Views. A
 * subclass passes them to the protected constructor, and callers then read them through the public
 * final fields. Nothing here looks up or changes a view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppleTextView textOne;

  @NonNull
  public final AppleTextView textTwo;

  @NonNull
  public final AppleTextView textThree;

  @NonNull
  public final AppleTextView textFour;

  @NonNull
  public final AppleTextView textFive;

  @NonNull
  public final AppleTextView textSix;

  @NonNull
  public final AppleTextView textSeven;

  @NonNull
  public final AppleTextView textCancel;

  @NonNull
  public final AppleTextView textNine;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * The eighth text argument, textEight, is stored in textCancel, while every other argument fills
   * the field of its own name. Since all nine text arguments share one type, the compiler cannot
   * catch a subclass that passes them out of order.
   */
  protected ListItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LinearLayout container, AppleTextView textOne, AppleTextView textTwo,
      AppleTextView textThree, AppleTextView textFour, AppleTextView textFive,
      AppleTextView textSix, AppleTextView textSeven, AppleTextView textEight,
      AppleTextView textNine, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textCancel = textEight;
    this.textNine = textNine;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }
}
