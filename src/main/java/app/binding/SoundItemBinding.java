/*
 * Holds the views of one sound list row from the item_sound layout, including a SwipeLayout and
 * its right-hand view, and inflates that layout into this type. Both inflate helpers end in
 * ViewDataBinding.inflateInternal, whose result is cast to SoundItemBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipemenulib.SwipeLayout;

public abstract class SoundItemBinding extends ViewDataBinding {
  public final ImageView tickImage;

  public final ConstraintLayout soundLayout;

  public final LinearLayout rightView;

  public final SwipeLayout swipeLayout;

  public final AppleTextView addText;

  public final AppleTextView soundTitleText;

  public final View lineView;

  /**
   * Assigns strictly by position; the two AppleTextView parameters share a type, so swapping
   * addText and soundTitleText at a call site would compile and attach each name to the wrong
   * view.
   */
  protected SoundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tickImage, ConstraintLayout soundLayout, LinearLayout rightView,
      SwipeLayout swipeLayout, AppleTextView addText, AppleTextView soundTitleText,
      View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tickImage = tickImage;
    this.soundLayout = soundLayout;
    this.rightView = rightView;
    this.swipeLayout = swipeLayout;
    this.addText = addText;
    this.soundTitleText = soundTitleText;
    this.lineView = lineView;
  }

  /**
   * Delegates with DataBindingUtil's default component; root receives the row only when
   * attachToRoot is true.
   */
  public static SoundItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoundItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (SoundItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sound, root, attachToRoot, component);
  }
}
