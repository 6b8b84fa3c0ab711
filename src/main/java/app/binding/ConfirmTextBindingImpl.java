/*
 * Binds a confirm layout with a FrameLayout root and four named views: a content text, a divider
 * line, an OK text and a cancel text. mapBindings fills a five-slot array from the ids below. The
 * private constructor passes the slots to AbstractTextBinding, clears the root's tag and attaches
 * this binding to it. With no variables, a rebind just resets dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class ConfirmTextBindingImpl extends AbstractTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_content, 1);
    sViewsWithIds.put(R.id.view_line, 2);
    sViewsWithIds.put(R.id.tv_ok, 3);
    sViewsWithIds.put(R.id.tv_cancel, 4);
  }

  private final FrameLayout boundRoot;

  private long dirtyFlags = -1L;

  public ConfirmTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 5 covers the root in slot 0 plus the four ids, which map to slots 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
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

  private ConfirmTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from the superclass parameter order: slot 4 is cancel, 1 is content, 3 is
    // OK and 2 is the line, so any change to the id table must be mirrored here.
    super(bindingComponent, root, 0, (AppleTextView) bindings[4],(AppleTextView) bindings[1],(AppleTextView) bindings[3],(View) bindings[2]);
    // attach root
    this.boundRoot = (FrameLayout) bindings[0];
    this.boundRoot.setTag(null);
    setRootTag(root);

    invalidateAll();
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
