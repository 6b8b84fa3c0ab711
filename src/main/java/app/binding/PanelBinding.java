/*
 * Holds typed references to a RelativeLayout root, a LinearLayout container and four text views. A
 * subclass passes them in through the protected constructor, and they are kept in public final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class PanelBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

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

  /**
   * Fields are filled by position. The four AppleTextView arguments share a type, so swapping them
   * compiles but stores the wrong views.
   */
  protected PanelBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, RelativeLayout rootLayout, LinearLayout container,
      AppleTextView textOne, AppleTextView textTwo, AppleTextView textThree,
      AppleTextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.container = container;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }
}
