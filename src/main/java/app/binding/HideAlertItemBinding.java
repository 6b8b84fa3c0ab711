/*
 * Holds the Switch and title text view of a hide-alert item as public final fields that a subclass
 * constructor fills; no inflate helpers are declared.
 */
package app.binding;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class HideAlertItemBinding extends ViewDataBinding {
  public final Switch hideAlertSwitch;

  public final AppleTextView titleText;

  protected HideAlertItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch hideAlertSwitch, AppleTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideAlertSwitch = hideAlertSwitch;
    this.titleText = titleText;
  }
}
