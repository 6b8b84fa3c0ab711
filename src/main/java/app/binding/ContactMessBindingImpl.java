/*
 * Binds a contact message layout that declares no variables. Four id'd views plus the root are
 * mapped into an array and handed to ContactMessBinding, and the rebind cycle only toggles a dirty
 * flag. Construction runs in a fixed order: the public constructor maps the views, and the private
 * one passes them up, clears the container's tag, registers the binding on the root and marks
 * everything dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.renmerel.view.circle.CircleImageView;

public class ContactMessBindingImpl extends ContactMessBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the bindings array and slot 0 holds the root, so im_delete lands
    // in bindings[2] and is passed as the second view argument.
    sViewsWithIds.put(R.id.im_avatar, 1);
    sViewsWithIds.put(R.id.im_delete, 2);
    sViewsWithIds.put(R.id.im_notify, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ContactMessBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array length: four id'd views plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ContactMessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CircleImageView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[0], (AppleTextView) bindings[4]);
    this.container.setTag(null);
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
