/*
 * Holds typed references to two images, three text views and a divider View. A subclass supplies
 * them through the protected constructor and callers read them from public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final AppleTextView textFirst;

  @NonNull
  public final AppleTextView textSecond;

  @NonNull
  public final AppleTextView textThird;

  @NonNull
  public final View divider;

  /**
   * Arguments fill fields by position: the two images, the three texts in order, then the divider.
   * A subclass must keep that order.
   */
  protected ImageTextBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ImageView imageFirst, ImageView imageSecond,
      AppleTextView textFirst, AppleTextView textSecond, AppleTextView textThird, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.divider = divider;
  }
}
