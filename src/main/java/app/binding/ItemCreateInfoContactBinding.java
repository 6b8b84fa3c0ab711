/*
 * Gives typed access to the nine views of the item_create_info_contact layout and inflates that
 * layout into a binding. The views are a SwipeLayout with side menu, a content area, a phone
 * number input, clear and delete icons, name and delete labels, and a line view. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, which inflates the layout resource and returns
 * the binding registered for it. That binding's constructor fills this class's fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleEditText;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipemenulib.SwipeLayout;

public abstract class ItemCreateInfoContactBinding extends ViewDataBinding {
  @NonNull
  public final AppleEditText edtNumberPhone;

  @NonNull
  public final ImageView imClear;

  @NonNull
  public final ImageView imDelete;

  @NonNull
  public final LinearLayout llSideMenu;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppleTextView tvName;

  @NonNull
  public final AppleTextView tvDelete;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount tells the base class how many observable fields to track; every field here is
   * set exactly once.
   */
  protected ItemCreateInfoContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppleEditText edtNumberPhone, ImageView imClear, ImageView imDelete, LinearLayout llSideMenu,
      RelativeLayout rlContent, SwipeLayout swipeLayout, AppleTextView tvName,
      AppleTextView tvDelete, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtNumberPhone = edtNumberPhone;
    this.imClear = imClear;
    this.imDelete = imDelete;
    this.llSideMenu = llSideMenu;
    this.rlContent = rlContent;
    this.swipeLayout = swipeLayout;
    this.tvName = tvName;
    this.tvDelete = tvDelete;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemCreateInfoContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component, which is
    // null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as {@code Object}.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemCreateInfoContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and may be null. The cast holds only if this layout resource maps to a
    // subclass of this type.
    return ((ItemCreateInfoContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_create_info_contact, root, attachToRoot, component));
  }
}
