/*
 * Gives typed access to eight views of the view_swipe_right layout and inflates that layout into a
 * binding. The views are an avatar icon, two left-hand images and five plain Views. Both inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.view_swipe_right, which returns
 * the binding registered for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public abstract class ViewSwipeRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconAvatar;

  @NonNull
  public final ImageView imFirstLeft;

  @NonNull
  public final ImageView imSecondLeft;

  @NonNull
  public final View viewFirstLeft;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewSecond;

  /**
   * Fields are assigned one-to-one in parameter order, and each parameter name matches its field.
   */
  protected ViewSwipeRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconAvatar, ImageView imFirstLeft, ImageView imSecondLeft, View viewFirstLeft,
      View viewLine1, View viewLine2, View viewLine3, View viewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconAvatar = iconAvatar;
    this.imFirstLeft = imFirstLeft;
    this.imSecondLeft = imSecondLeft;
    this.viewFirstLeft = viewFirstLeft;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewSecond = viewSecond;
  }

  @NonNull
  public static ViewSwipeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component through to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as {@code Object}.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ViewSwipeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.view_swipe_right producing a ViewSwipeRightBinding subclass,
    // such as ViewSwipeRightBindingImpl. With attachToRoot false, root only supplies layout
    // params.
    return ((ViewSwipeRightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_swipe_right, root, attachToRoot, component));
  }
}
