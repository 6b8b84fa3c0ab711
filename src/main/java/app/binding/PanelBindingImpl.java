/*
 * Binds a panel layout whose RelativeLayout root and five id'd views go straight to PanelBinding;
 * the five are four text views and a sign-up LinearLayout. There are no variables to bind. Unlike
 * bindings that keep the root privately, this one passes bindings[0] as the first view argument
 * and clears the tag of the superclass's rootLayout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class PanelBindingImpl extends PanelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_title, 1);
    sViewsWithIds.put(R.id.txt_body, 2);
    sViewsWithIds.put(R.id.txt_start_message, 3);
    sViewsWithIds.put(R.id.layout_sign_up, 4);
    sViewsWithIds.put(R.id.txt_policy, 5);
  }

  private long mDirtyFlags = -1L;

  public PanelBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 = five ids plus slot 0. For example, layout_sign_up is slot 4 and reaches the superclass
    // as the second view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[0], (android.widget.LinearLayout) bindings[4], (AppleTextView) bindings[2], (AppleTextView) bindings[5], (AppleTextView) bindings[3], (AppleTextView) bindings[1]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings, which here only resets the flag to 0.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable is accepted for any id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
