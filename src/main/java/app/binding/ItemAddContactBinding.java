/*
 * Abstract binding for the item_add_contact layout. It holds two ImageViews and two AppleTextViews
 * as public fields and offers static inflate helpers. Callers normally use the three-argument
 * inflate, which adds the default binding component and hands off to the deprecated four-argument
 * form. That form inflates the layout through the data binding library and returns the binding the
 * library creates for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class ItemAddContactBinding extends ViewDataBinding {
  public final ImageView imgCircle1;

  public final ImageView imgCircle2;

  public final AppleTextView txtComma;

  public final AppleTextView txtNameContact;

  protected ItemAddContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCircle1, ImageView imgCircle2, AppleTextView txtComma,
      AppleTextView txtNameContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCircle1 = imgCircle1;
    this.imgCircle2 = imgCircle2;
    this.txtComma = txtComma;
    this.txtNameContact = txtNameContact;
  }

  public static ItemAddContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The generic return of inflateInternal is cast to this type at run time. If the layout's
    // binding were not a subclass of this class, the call would throw ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_contact, root, attachToRoot,
        component);
  }
}
