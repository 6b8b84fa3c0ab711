/*
 * Abstract binding for a privacy-policy screen. It exposes a back image, the root and header
 * layouts, and a WebView as public final fields, and offers static helpers that inflate
 * activity_privacy_policy into this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public abstract class PrivacyPolicyBinding
  extends ViewDataBinding
{
  public final ImageView imBack;
  public final RelativeLayout rootLayout;
  public final RelativeLayout rlHeader;
  public final WebView wvPolicy;
  
  /**
   * The first RelativeLayout argument becomes rootLayout and the second rlHeader.
   * PrivacyPolicyBindingImpl passes slot 0 then slot 1 accordingly.
   */
  protected PrivacyPolicyBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2, WebView paramWebView)
  {
    super(paramObject, paramView, paramInt);
    this.imBack = paramImageView;
    this.rootLayout = paramRelativeLayout1;
    this.rlHeader = paramRelativeLayout2;
    this.wvPolicy = paramWebView;
  }
  
  public static PrivacyPolicyBinding inflate(LayoutInflater paramLayoutInflater)
  {
    // Falls back to the default binding component from DataBindingUtil.
    return inflateWithComponent(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static PrivacyPolicyBinding inflateWithComponent(LayoutInflater paramLayoutInflater, Object paramObject)
  {
    // With a null parent and attach set to false, the returned root is not in any hierarchy yet.
    // An activity would typically pass it to setContentView.
    return (PrivacyPolicyBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.activity_privacy_policy, null, false, paramObject);
  }
}
