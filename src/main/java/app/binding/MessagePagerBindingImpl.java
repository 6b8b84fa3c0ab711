/*
 * Connects an inflated pager layout to its parent binding. mapBindings fills six slots, with the
 * CoordinatorLayout root in slot 0 and five views with ids after it. The constructor hands all six
 * to the parent, which means the root ends up in the inherited rootLayout field rather than a
 * private one. It then clears that root's tag, registers this binding and schedules a first rebind
 * that only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.view.MyViewPager;

public class MessagePagerBindingImpl extends MessagePagerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.clMess, 1);
    sViewsWithIds.put(R.id.imLine, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
    sViewsWithIds.put(R.id.viewTouch, 4);
    sViewsWithIds.put(R.id.imExit, 5);
  }

  private long mDirtyFlags = -1L;

  public MessagePagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots hold the root plus five ids, and the largest index used is 5 for imExit.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MessagePagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot to field: 1 goes to clMess, 0 to rootLayout, 5 to imExit, 2 to imLine, 3 to viewPager
    // and 4 to viewTouch.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (CoordinatorLayout) bindings[0], (ImageView) bindings[5], (ImageView) bindings[2], (MyViewPager) bindings[3], (View) bindings[4]);
    // The root is reached through the parent's field, which super has just set from slot 0.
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
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
