/*
 * Exposes the containers, texts and divider of the custom_dialog_bottom layout as public final
 * fields and inflates that layout without a parent. Callers get a view that is not attached
 * anywhere and must add it to a parent or window themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class BottomDialogBinding extends ViewDataBinding {
  public final RelativeLayout topContainer;

  public final RelativeLayout middleContainer;

  public final RelativeLayout bottomContainer;

  public final RelativeLayout cancelContainer;

  public final RelativeLayout confirmContainer;

  public final AppleTextView titleText;

  public final AppleTextView messageText;

  public final AppleTextView okText;

  public final View divider;

  /**
   * Assigns each argument to the field of the same name; a subclass must pass the views in exactly
   * this order, since several share the RelativeLayout or AppleTextView type and a swap would
   * still compile.
   */
  protected BottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout topContainer, RelativeLayout middleContainer, RelativeLayout bottomContainer,
      RelativeLayout cancelContainer, RelativeLayout confirmContainer, AppleTextView titleText,
      AppleTextView messageText, AppleTextView okText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
    this.middleContainer = middleContainer;
    this.bottomContainer = bottomContainer;
    this.cancelContainer = cancelContainer;
    this.confirmContainer = confirmContainer;
    this.titleText = titleText;
    this.messageText = messageText;
    this.okText = okText;
    this.divider = divider;
  }

  public static BottomDialogBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomDialogBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, so the layout's root attributes are not
    // resolved against any parent.
    return (BottomDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_dialog_bottom, null, false, component);
  }
}
