/*
 * Holds the views of a layout built around a BlurLockView: two FrameLayouts, an ImageView, a
 * ProgressBar, a RelativeLayout, and an outer FrameLayout exposed as swipeBackLayout. After
 * ViewDataBinding's setup, the protected constructor stores each argument in the field of the same
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.nightonke.blurlockview.BlurLockView;

public abstract class LockScreenBinding extends ViewDataBinding {
  @NonNull
  public final BlurLockView lockView;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * This field is typed as a plain FrameLayout, so only FrameLayout methods are reachable through
   * it, whatever its name suggests.
   */
  @NonNull
  public final FrameLayout swipeBackLayout;

  /**
   * frameFirst and frameSecond are adjacent FrameLayouts, so swapping them compiles but
   * binds the wrong view.
   */
  protected LockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurLockView lockView, FrameLayout frameFirst, FrameLayout frameSecond,
      ImageView imageView, ProgressBar progressBar, RelativeLayout relativeLayout,
      FrameLayout swipeBackLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockView = lockView;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.swipeBackLayout = swipeBackLayout;
  }
}
