/*
 * Abstract binding for the item_folder_settings layout that holds one AppleTextView. It also
 * offers inflate helpers: the three-argument form adds the default binding component, and the
 * deprecated four-argument form inflates the layout through the data binding library and returns
 * the binding it creates.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class ItemFolderSettingsBinding extends ViewDataBinding {
  public final AppleTextView tvFolderSettings;

  protected ItemFolderSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppleTextView tvFolderSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFolderSettings = tvFolderSettings;
  }

  public static ItemFolderSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFolderSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The attachToRoot value is passed through unchanged, so when it is true the inflated view is
    // added to root as part of this call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_folder_settings, root,
        attachToRoot, component);
  }
}
