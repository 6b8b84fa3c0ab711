/*
 * Abstract binding for the item_info_contact layout that holds a RelativeLayout and a RecyclerView
 * as public fields. The static inflate helpers route through the deprecated four-argument form,
 * which inflates the layout through the data binding library, using the default component when
 * none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;

public abstract class ItemInfoContactBinding extends ViewDataBinding {
  /**
   * Public and set by the constructor, so subclasses can reach the root through this field instead
   * of keeping their own.
   */
  public final RelativeLayout rootLayout;

  public final RecyclerView rvInfoContact;

  protected ItemInfoContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, RecyclerView rvInfoContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.rvInfoContact = rvInfoContact;
  }

  public static ItemInfoContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInfoContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_info_contact, root,
        attachToRoot, component);
  }
}
