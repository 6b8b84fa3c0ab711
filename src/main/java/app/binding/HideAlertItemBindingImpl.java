/*
 * Concrete hide-alert item binding: mapBindings fills three slots, with the root RelativeLayout at
 * 0, tv_text at 1 and sw_hide_alert at 2, and the constructor hands the two children to the
 * parent. The dirty flag, guarded by a lock on this, is the only state kept; no variables or
 * observable fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class HideAlertItemBindingImpl extends HideAlertItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_text, 1);
    sViewsWithIds.put(R.id.sw_hide_alert, 2);
  }

  // views
  private final android.widget.RelativeLayout rootLayout;

  // Stale state flags for reusing instances
  private long dirtyFlags = -1L;

  public HideAlertItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  // This is the most specialized constructor
  private HideAlertItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    // The switch is passed first even though its slot is 2: sw_hide_alert maps to 2 and fills
    // hideAlertSwitch, while tv_text maps to 1 and fills titleText.
    super(bindingComponent, root, 0
        , (android.widget.Switch) bindings[2]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
    // Returns false for every id because no variables are declared.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
