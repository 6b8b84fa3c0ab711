/*
 * Abstract binding for a lock screen that exposes its views as public final fields. These are a
 * BlurLockView, three images, a bottom LinearLayout, a content RelativeLayout, a swipe-back layout
 * and title/subtitle texts, filled once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;
import com.nightonke.blurlockview.BlurLockView;

public abstract class LockScreenBinding2
  extends ViewDataBinding
{
  public final BlurLockView blurLockView;
  public final ImageView imDelete;
  public final ImageView imFingerprint;
  public final ImageView imLock;
  public final LinearLayout layoutBottom;
  public final RelativeLayout layoutContent;
  public final WxSwipeBackLayout swipeBackLayout;
  public final AppleTextView tvSubtitle;
  public final AppleTextView tvTitle;
  
  /**
   * The image arguments map in order to imFingerprint, imLock and imDelete, and the two text
   * arguments to tvTitle then tvSubtitle. That order differs from the field declarations, so
   * subclasses must follow the parameter list.
   */
  protected LockScreenBinding2(Object paramObject, View paramView, int paramInt, BlurLockView paramBlurLockView, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, LinearLayout paramLinearLayout, RelativeLayout paramRelativeLayout, WxSwipeBackLayout paramWxSwipeBackLayout, AppleTextView paramAppleTextView1, AppleTextView paramAppleTextView2)
  {
    super(paramObject, paramView, paramInt);
    this.blurLockView = paramBlurLockView;
    this.imFingerprint = paramImageView1;
    this.imLock = paramImageView2;
    this.imDelete = paramImageView3;
    this.layoutBottom = paramLinearLayout;
    this.layoutContent = paramRelativeLayout;
    this.swipeBackLayout = paramWxSwipeBackLayout;
    this.tvTitle = paramAppleTextView1;
    this.tvSubtitle = paramAppleTextView2;
  }
}
