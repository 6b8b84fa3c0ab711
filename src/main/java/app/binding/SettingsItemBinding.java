/*
 * Holds the views of the item_settings layout: two CardViews, five ImageViews, a LinearLayout, two
 * RelativeLayouts, three AppleTextViews and a divider View. The protected constructor stores them
 * under position-based names. The static inflate methods build an instance through
 * inflateInternal, and the shorter overload supplies the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class SettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final LinearLayout mustWatch;

  @NonNull
  public final RelativeLayout relativeFirst;

  @NonNull
  public final RelativeLayout relativeLayout20;

  @NonNull
  public final AppleTextView textFirst;

  @NonNull
  public final AppleTextView textSecond;

  @NonNull
  public final AppleTextView textThird;

  @NonNull
  public final View divider;

  /**
   * Field names follow position, not parameter name. advanceSettings goes to cardFirst, cardView
   * to cardSecond, imageView to imageFirst and logo to imageSecond. The three menu icons follow in
   * the order 10, 11, 9 into imageThird, imageFourth and imageFifth. textView, textView3 and
   * textView4 become textFirst, textSecond and textThird, and view4 becomes divider. Same-typed
   * arguments can be reordered without a compile error.
   */
  protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView advanceSettings, CardView cardView, ImageView imageView, ImageView logo,
      ImageView menuSettings10PageMessageIcon, ImageView menuSettings11CustomIcon,
      ImageView menuSettings9YourClientIcon, LinearLayout mustWatch,
      RelativeLayout relativeLayout, RelativeLayout relativeLayout20, AppleTextView textView,
      AppleTextView textView3, AppleTextView textView4, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFirst = advanceSettings;
    this.cardSecond = cardView;
    this.imageFirst = imageView;
    this.imageSecond = logo;
    this.imageThird = menuSettings10PageMessageIcon;
    this.imageFourth = menuSettings11CustomIcon;
    this.imageFifth = menuSettings9YourClientIcon;
    this.mustWatch = mustWatch;
    this.relativeFirst = relativeLayout;
    this.relativeLayout20 = relativeLayout20;
    this.textFirst = textView;
    this.textSecond = textView3;
    this.textThird = textView4;
    this.divider = view4;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload is the single place where R.layout.item_settings is chosen.
   */
  @NonNull
  @Deprecated
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemBinding>inflateInternal(inflater, R.layout.item_settings, root, attachToRoot, component);
  }
}
