/*
 * Stores the views of a layout with a RecyclerView, a ProgressBar, two ImageViews, three
 * LinearLayouts and three AppleTextViews. It has no inflate method, so a subclass hands the views
 * to the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class ListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppleTextView textFirst;

  @NonNull
  public final AppleTextView textSecond;

  @NonNull
  public final AppleTextView textThird;

  /**
   * Parameter names match neither types nor fields. The ProgressBar arrives as imageView2 and goes
   * to progressBar. The field imageView2 instead takes imageView301. textFirst, textSecond and
   * textThird take textView25, textView26 and textView27 in that order.
   */
  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ProgressBar imageView2, ImageView imageView301,
      LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3,
      RecyclerView recyclerView, AppleTextView textView25, AppleTextView textView26,
      AppleTextView textView27) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.progressBar = imageView2;
    this.imageView2 = imageView301;
    this.linearFirst = linearLayout;
    this.linearSecond = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.recyclerView = recyclerView;
    this.textFirst = textView25;
    this.textSecond = textView26;
    this.textThird = textView27;
  }
}
