/*
 * Connects an inflated item_add_contact layout, whose root is a LinearLayout, to its parent
 * binding. mapBindings collects the root and four views with ids into a five-slot array, and the
 * constructor casts them into the parent's fields. It then clears the root's tag, attaches this
 * binding to the root and requests a first rebind. The binding takes no variables, so setVariable
 * always returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class ItemAddContactBindingImpl extends ItemAddContactBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 belongs to the root, and the four ids take slots 1 to 4 in the order listed.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.img_circle_1, 1);
    sViewsWithIds.put(R.id.txt_name_contact, 2);
    sViewsWithIds.put(R.id.img_circle_2, 3);
    sViewsWithIds.put(R.id.txt_comma, 4);
  }

  private final LinearLayout rootLayout;

  /**
   * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with 1.
   */
  private long mDirtyFlags = -1L;

  public ItemAddContactBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemAddContactBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 goes to imgCircle1, slot 3 to imgCircle2, slot 4 to txtComma and slot 2 to
    // txtNameContact. The parent's parameters take the two images first, then the two text views.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (AppleTextView) bindings[4], (AppleTextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root is cleared only after mapBindings has found the views. From then on, the root's tag
    // slot holds nothing left over from inflation.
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
