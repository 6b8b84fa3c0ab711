/*
 * Holds the single name TextView of the item_font layout and inflates that layout into this
 * binding type through ViewDataBinding.inflateInternal, casting the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public abstract class FontItemBinding extends ViewDataBinding {
  /**
   * Filled by FontItemBindingImpl with the view whose id is tv_nameLeft.
   */
  public final TextView nameText;

  protected FontItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  /**
   * Delegates with DataBindingUtil's default component; attachToRoot controls whether root
   * receives the new view.
   */
  public static FontItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FontItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FontItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_font, root, attachToRoot, component);
  }
}
