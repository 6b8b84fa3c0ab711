/*
 * Concrete binding for the add-contact item: it locates the root RelativeLayout and two id'd
 * children, hands the children to the parent class and tracks a dirty flag. The layout binds no
 * variables, so a rebind only clears the flag; invalidateAll, hasPendingBindings and
 * executeBindings share dirtyFlags under a lock on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class AddContactInfoItemBindingImpl extends AddContactInfoItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is always the
   * root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.im_add, 1);
    sViewsWithIds.put(R.id.tv_add, 2);
  }

  // views
  private final android.widget.RelativeLayout rootLayout;

  // Stale state flags for reusing instances
  private long dirtyFlags = -1;

  public AddContactInfoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots are allocated: the root plus the two id'd views listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  // This is the most specialized constructor
  private AddContactInfoItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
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
