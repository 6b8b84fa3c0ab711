/*
 * Binds a message list item. Six id'd views under a ConstraintLayout root are mapped into an
 * array, cast and handed to ImageTextBinding2, while the root is kept privately. The layout binds
 * no variables, so the rebind cycle only moves the dirty flag from set to clear.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class ItemMessageBindingImpl extends ImageTextBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Keys are view ids and values are array slots. tvTitleMess sits at slot 3 but is the fifth
    // view argument, passed after the content and time views from slots 4 and 5.
    sViewsWithIds.put(R.id.imRead1, 1);
    sViewsWithIds.put(R.id.imUser1, 2);
    sViewsWithIds.put(R.id.tvTitleMess, 3);
    sViewsWithIds.put(R.id.tvContentMess, 4);
    sViewsWithIds.put(R.id.tvTimeMess, 5);
    sViewsWithIds.put(R.id.viewTopMess1, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemMessageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: six ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (AppleTextView) bindings[4], (AppleTextView) bindings[5], (AppleTextView) bindings[3], (View) bindings[6]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on root. invalidateAll follows
    // so that a first executeBindings is scheduled.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // nothing is bound, so only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings first runs, because the flag starts at -1 and
      // invalidateAll sets it to 1.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (field count 0), so no change can request a rebind.
    return false;
  }
}
