/*
 * Gives typed access to the views of the item_contact_mess layout: a circular avatar image, two
 * images, a LinearLayout and a text view. The static inflate methods inflate that layout through
 * the data binding library, which creates the concrete subclass and passes the views into the
 * protected constructor. The three-argument form supplies the default binding component and defers
 * to the four-argument form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.renmerel.view.circle.CircleImageView;

public abstract class ContactMessBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppleTextView textOne;

  /**
   * Views are stored by argument position, so the subclass must pass them in this order. The two
   * ImageView arguments share a type, so swapping them would still compile.
   */
  protected ContactMessBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, CircleImageView avatar, ImageView imageOne, ImageView imageTwo,
      LinearLayout container, AppleTextView textOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.container = container;
    this.textOne = textOne;
  }

  @NonNull
  public static ContactMessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Passes the component most recently set with DataBindingUtil.setDefaultComponent, or null if
    // none was set.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ContactMessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // With a null root the inflated view is returned detached and attachToParent has no effect.
    // With a non-null root, false still uses root to build the layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_contact_mess, root, attachToParent, bindingComponent);
  }
}
