/*
 * Wraps a layout holding one AppleTextView stored as name. Both inflate overloads build it through
 * ViewDataBinding.inflateInternal with R.layout.item_decorative.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class DecorativeItemBinding extends ViewDataBinding {
  @NonNull
  public final AppleTextView name;

  protected DecorativeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppleTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  /**
   * This overload supplies DataBindingUtil.getDefaultComponent(). When root is null there is no
   * parent, so attachToRoot has nothing to attach to.
   */
  @NonNull
  public static DecorativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the deprecated overload that takes an explicit binding component. Both overloads end
   * here, so changing the layout resource needs only this line.
   */
  @NonNull
  @Deprecated
  public static DecorativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DecorativeItemBinding>inflateInternal(inflater, R.layout.item_decorative, root, attachToRoot, component);
  }
}
