/*
 * Connects an inflated item_single_info_contact layout, with a RelativeLayout root, to its parent
 * binding. mapBindings collects the root and five views with ids into a six-slot array, and the
 * constructor casts those slots into the parent's fields. It then clears the root's tag, attaches
 * this binding and requests a first rebind. No variables or fields are bound, so executeBindings
 * only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class ItemSingleInfoContactBindingImpl extends ItemSingleInfoContactBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids fill slots 1 to 5 in the order title, recent, content, blocked, line. Slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_recent, 2);
    sViewsWithIds.put(R.id.tv_content, 3);
    sViewsWithIds.put(R.id.tv_blocked, 4);
    sViewsWithIds.put(R.id.v_line, 5);
  }

  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ItemSingleInfoContactBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots, one root plus five ids. The highest index read below is 5.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemSingleInfoContactBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are read in reverse, from 4 down to 1, then 5. So tv_blocked goes to tvBlocked,
    // tv_content to tvContent, tv_recent to tvRecent, tv_title to tvTitle, and v_line to vLine.
    super(bindingComponent, root, 0, (AppleTextView) bindings[4], (AppleTextView) bindings[3], (AppleTextView) bindings[2], (AppleTextView) bindings[1], (View) bindings[5]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // Called from the constructor as well, so every new binding starts with a rebind pending.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
