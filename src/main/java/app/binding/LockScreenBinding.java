package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.nightonke.blurlockview.BlurLockView;

/**
 * Views of a lock screen layout, each non-null and set once by a subclass.
 */
public abstract class LockScreenBinding extends ViewDataBinding {
  @NonNull
  public final BlurLockView blurLockView;

  @NonNull
  public final FrameLayout frameWrapper;

  @NonNull
  public final FrameLayout frameWrapperNotice;

  @NonNull
  public final ImageView imgNavigate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout14;

  /**
   * Named swipeBackLayout but typed FrameLayout, unlike the WxSwipeBackLayout of the same name in
   * ConversationLayoutBinding.
   */
  @NonNull
  public final FrameLayout swipeBackLayout;

  /**
   * frameWrapper and frameWrapperNotice are adjacent FrameLayouts, so swapping them compiles but
   * binds the wrong view.
   */
  protected LockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurLockView blurLockView, FrameLayout frameWrapper, FrameLayout frameWrapperNotice,
      ImageView imgNavigate, ProgressBar progressBar, RelativeLayout relativeLayout14,
      FrameLayout swipeBackLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurLockView = blurLockView;
    this.frameWrapper = frameWrapper;
    this.frameWrapperNotice = frameWrapperNotice;
    this.imgNavigate = imgNavigate;
    this.progressBar = progressBar;
    this.relativeLayout14 = relativeLayout14;
    this.swipeBackLayout = swipeBackLayout;
  }
}
