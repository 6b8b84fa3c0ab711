/*
 * Abstract binding that holds one RecyclerView from its layout in a public final field, which
 * subclasses supply through the protected constructor with the root view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BubbleGradientBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected BubbleGradientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
