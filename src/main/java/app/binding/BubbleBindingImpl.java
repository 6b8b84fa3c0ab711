/*
 * Binds a layout with a RelativeLayout root and one named view, the bubble image, which goes to
 * the AbstractGalleryItemBinding superclass. The public constructor maps the view tree into a
 * two-slot array. The private constructor casts the slots, tags the root and calls invalidateAll
 * to schedule a rebind. There are no variables or observed fields, so a rebind only clears
 * dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class BubbleBindingImpl extends AbstractGalleryItemBinding {
  /**
   * Null because the layout includes no other layouts, so mapBindings has nothing extra to
   * resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // This id maps to slot 1 of the mapped array; slot 0 holds the root.
    sViewsWithIds.put(R.id.image_bubble, 1);
  }

  private final RelativeLayout boundRoot;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long dirtyFlags = -1L;

  public BubbleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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

  private BubbleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    // attach root
    this.boundRoot = (RelativeLayout) bindings[0];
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
