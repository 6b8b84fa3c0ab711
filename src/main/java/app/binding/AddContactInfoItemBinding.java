/*
 * Holds typed references to the icon and text views of the item_add_contact_info layout and
 * inflates that layout into a binding instance. Both inflate helpers end in
 * ViewDataBinding.inflateInternal, whose result is cast to this type, so the layout must resolve
 * to a subclass of it.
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

public abstract class AddContactInfoItemBinding extends ViewDataBinding {
  public final ImageView addIcon;

  public final AppleTextView addText;

  protected AddContactInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIcon, AppleTextView addText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.addText = addText;
  }

  /**
   * Delegates with DataBindingUtil's default component; attachToRoot decides whether the inflated
   * view is added to root.
   */
  public static AddContactInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddContactInfoItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AddContactInfoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_add_contact_info, root, attachToRoot, component);
  }
}
