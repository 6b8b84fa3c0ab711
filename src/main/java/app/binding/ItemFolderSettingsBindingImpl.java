/*
 * Connects an inflated item_folder_settings layout to its parent binding. The root is a
 * ConstraintLayout and there is one view with an id. The constructor maps both into a two-slot
 * array, passes the text view up, clears the root's tag, registers the binding on the root and
 * marks it dirty. A rebind pass only resets the flag, because no variables or fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class ItemFolderSettingsBindingImpl extends ItemFolderSettingsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // tvFolderSettings takes slot 1, and slot 0 holds the root.
    sViewsWithIds.put(R.id.tvFolderSettings, 1);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ItemFolderSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A count of 2 fits exactly the root plus one id. Adding an id to the table above also means
    // raising this count.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemFolderSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Only slot 1 goes to the parent. Slot 0 is kept in this class's own rootLayout field.
    super(bindingComponent, root, 0, (AppleTextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so the library treats any variable set on this binding as
    // unknown.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
