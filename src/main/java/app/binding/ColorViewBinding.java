/*
 * Holds the one CustomViewColor view of its layout in a final, non-null field. The constructor
 * passes the binding component, root view and local field count straight to ViewDataBinding before
 * storing that view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.ui.settings_os13.custom.CustomViewColor;

public abstract class ColorViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomViewColor imBubbleColor;

  protected ColorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViewColor imBubbleColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imBubbleColor = imBubbleColor;
  }
}
