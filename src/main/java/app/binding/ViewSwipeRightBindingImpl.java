/*
 * Fills ViewSwipeRightBinding's eight fields from a view tree whose ConstraintLayout root is kept
 * privately. mapBindings places the root in slot 0 and the eight id'd views in slots 1 to 8, and
 * the private constructor casts them in the superclass's order. With no variables or observable
 * fields, rebinding only clears a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class ViewSwipeRightBindingImpl extends ViewSwipeRightBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // view_second is slot 1 yet is the last constructor argument, while icon_avatar (slot 5) is
    // passed first.
    sViewsWithIds.put(R.id.view_second, 1);
    sViewsWithIds.put(R.id.im_second_left, 2);
    sViewsWithIds.put(R.id.view_first_left, 3);
    sViewsWithIds.put(R.id.im_first_left, 4);
    sViewsWithIds.put(R.id.icon_avatar, 5);
    sViewsWithIds.put(R.id.view_line_1, 6);
    sViewsWithIds.put(R.id.view_line_2, 7);
    sViewsWithIds.put(R.id.view_line_3, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is true before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ViewSwipeRightBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 = eight ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ViewSwipeRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[2], (View) bindings[3], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[1]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it immediately.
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
      // True until executeBindings has run at least once after the last invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
