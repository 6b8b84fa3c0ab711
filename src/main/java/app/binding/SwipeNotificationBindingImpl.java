/*
 * Binds a layout of twelve id'd views under a FrameLayout root: a swipe LinearLayout, nine text
 * views and two plain Views. They are handed to ListItemBinding in that class's argument order,
 * and the root is kept privately. There are no variables or observed fields, so the rebind cycle
 * only clears a dirty flag. Construction maps and casts the views, clears the root tag, registers
 * the binding on root and requests a first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class SwipeNotificationBindingImpl extends ListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers are positions in the mapped array, not argument positions: layout_swipe (slot
    // 2) is the first view argument and tv_tiltle (slot 1) is the ninth.
    sViewsWithIds.put(R.id.tv_tiltle, 1);
    sViewsWithIds.put(R.id.layout_swipe, 2);
    sViewsWithIds.put(R.id.tv_first, 3);
    sViewsWithIds.put(R.id.tv_second, 4);
    sViewsWithIds.put(R.id.tv_turn_on_off_notification, 5);
    sViewsWithIds.put(R.id.tv_message_pin, 6);
    sViewsWithIds.put(R.id.tv_delete, 7);
    sViewsWithIds.put(R.id.tv_none, 8);
    sViewsWithIds.put(R.id.view_hozizontal, 9);
    sViewsWithIds.put(R.id.view_vertical, 10);
    sViewsWithIds.put(R.id.tv_cancel, 11);
    sViewsWithIds.put(R.id.tv_ok, 12);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SwipeNotificationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 = twelve ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private SwipeNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Every cast is by position. Swapping two AppleTextView slots still compiles and runs, but
    // fills the wrong superclass fields.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[2], (AppleTextView) bindings[11], (AppleTextView) bindings[7], (AppleTextView) bindings[3], (AppleTextView) bindings[6], (AppleTextView) bindings[8], (AppleTextView) bindings[12], (AppleTextView) bindings[4], (AppleTextView) bindings[1], (AppleTextView) bindings[5], (View) bindings[9], (View) bindings[10]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on root for later lookup.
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
      // Nonzero from construction until the first executeBindings clears it.
      return mDirtyFlags != 0;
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
