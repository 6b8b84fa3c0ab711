package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.widget.AppleTextView;

/**
 * Abstract; a subclass supplies every view, all non-null.
 */
public abstract class ListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Despite its name, this is a ProgressBar, not an ImageView.
   */
  @NonNull
  public final ProgressBar imageView2;

  @NonNull
  public final ImageView imageView301;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppleTextView textView25;

  @NonNull
  public final AppleTextView textView26;

  @NonNull
  public final AppleTextView textView27;

  /**
   * The three LinearLayouts and the three AppleTextViews share types, so swaps among them compile
   * but bind the wrong views.
   */
  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ProgressBar imageView2, ImageView imageView301,
      LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3,
      RecyclerView recyclerView, AppleTextView textView25, AppleTextView textView26,
      AppleTextView textView27) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView301 = imageView301;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.recyclerView = recyclerView;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
  }
}
