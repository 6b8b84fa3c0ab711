/*
 * Abstract binding for the item_single_info_contact layout that holds four AppleTextViews and one
 * plain View as public fields. The inflate helpers add the default binding component when none is
 * given, then inflate the layout through the data binding library and return its binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class ItemSingleInfoContactBinding extends ViewDataBinding {
  public final AppleTextView tvBlocked;

  public final AppleTextView tvContent;

  public final AppleTextView tvRecent;

  public final AppleTextView tvTitle;

  public final View vLine;

  /**
   * Parameters come in the order tvBlocked, tvContent, tvRecent, tvTitle, vLine. Subclasses must
   * pass their views in this order, whatever the order of their id table.
   */
  protected ItemSingleInfoContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppleTextView tvBlocked, AppleTextView tvContent,
      AppleTextView tvRecent, AppleTextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBlocked = tvBlocked;
    this.tvContent = tvContent;
    this.tvRecent = tvRecent;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  public static ItemSingleInfoContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleInfoContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_single_info_contact, root,
        attachToRoot, component);
  }
}
