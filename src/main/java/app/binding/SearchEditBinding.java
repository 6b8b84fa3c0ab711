/*
 * Gives typed access to the single AppleEditText of the item_search_edittext layout. The static
 * inflate methods inflate that layout through the data binding library, which constructs the
 * concrete subclass and passes the edit text to the protected constructor.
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
import com.zalrarex.text.ios.widget.AppleEditText;

public abstract class SearchEditBinding extends ViewDataBinding {
  @NonNull
  public final AppleEditText editText;

  protected SearchEditBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppleEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  @NonNull
  public static SearchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses the current default binding component, which is null unless one was set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SearchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // With a null root the inflated view is returned unattached and attachToParent is ignored.
    // With a non-null root and false, root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_edittext, root, attachToParent, bindingComponent);
  }
}
