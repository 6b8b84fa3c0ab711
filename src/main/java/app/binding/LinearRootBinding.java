/*
 * Binding type for a layout whose only bound view is its root; it adds no fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearRootBinding extends ViewDataBinding {
  protected LinearRootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
