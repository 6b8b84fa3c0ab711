/*
 * Holds two AppleTextView buttons and a third AppleTextView from layout_request_noti_dialog. Its
 * inflate methods take no parent, so the view comes back unattached and the caller must place it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class RequestNotiDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppleTextView btCustomize;

  @NonNull
  public final AppleTextView btSetup;

  @NonNull
  public final AppleTextView textView4;

  protected RequestNotiDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppleTextView btCustomize, AppleTextView btSetup, AppleTextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCustomize = btCustomize;
    this.btSetup = btSetup;
    this.textView4 = textView4;
  }

  @NonNull
  public static RequestNotiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestNotiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root's layout attributes have no parent to resolve
    // against. The container the caller adds the view to decides its size.
    return ViewDataBinding.<RequestNotiDialogBinding>inflateInternal(inflater, R.layout.layout_request_noti_dialog, null, false, component);
  }
}
