/*
 * Binds a layout that consists of nothing but a LinearLayout root: with both tables null,
 * mapBindings returns one slot holding the root. The parent receives no child views, and the dirty
 * flag that invalidateAll sets is simply cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

public class LinearRootBindingImpl extends LinearRootBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.LinearLayout rootLayout;

  // Stale state flags for reusing instances
  private long dirtyFlags = -1L;

  public LinearRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root) {
    // One slot is enough because no ids or includes are mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  // This is the most specialized constructor
  private LinearRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the mapping tag first; setRootTag then stores this binding on the same view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            // Nonzero between invalidateAll and the next executeBindings.
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
