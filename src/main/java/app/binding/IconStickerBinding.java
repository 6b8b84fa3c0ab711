/*
 * Gives typed access to the single ImageView of the item_icon_sticker layout. The static inflate
 * methods inflate that layout through the data binding library, which builds the concrete subclass
 * and passes the image into the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public abstract class IconStickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  protected IconStickerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static IconStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Delegates to the four-argument form with the current default binding component.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static IconStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // inflateInternal returns the binding the library creates for this layout id. With a null
    // root, attachToParent is ignored and the view stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_icon_sticker, root, attachToParent, bindingComponent);
  }
}
