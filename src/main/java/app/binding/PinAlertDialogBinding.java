/*
 * Abstract binding for a PIN alert dialog that exposes a title, OK and cancel texts, and a divider
 * as public final fields. The static inflate helpers create the dialog_alert_pin_full layout and
 * return it cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public abstract class PinAlertDialogBinding
  extends ViewDataBinding
{
  public final View divider;
  public final AppleTextView tvCancel;
  public final AppleTextView tvOk;
  public final AppleTextView tvTitle;
  
  /**
   * The three text arguments map in order to tvCancel, tvOk and tvTitle, and the extra View
   * becomes divider.
   */
  protected PinAlertDialogBinding(Object paramObject, View paramView, int paramInt, AppleTextView paramAppleTextView1, AppleTextView paramAppleTextView2, AppleTextView paramAppleTextView3, View paramView2)
  {
    super(paramObject, paramView, paramInt);
    this.tvCancel = paramAppleTextView1;
    this.tvOk = paramAppleTextView2;
    this.tvTitle = paramAppleTextView3;
    this.divider = paramView2;
  }
  
  public static PinAlertDialogBinding inflate(LayoutInflater paramLayoutInflater)
  {
    // Uses the app-wide default binding component, so callers need not supply one.
    return inflateWithComponent(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static PinAlertDialogBinding inflateWithComponent(LayoutInflater paramLayoutInflater, Object paramObject)
  {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // dialog or window itself.
    return (PinAlertDialogBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.dialog_alert_pin_full, null, false, paramObject);
  }
}
