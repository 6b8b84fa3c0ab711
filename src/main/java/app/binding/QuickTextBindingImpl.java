/*
 * Binds the quick text panel: a ConstraintLayout root with a background image, a title, an edit
 * image, a second text and a RecyclerView, passed to AbstractQuickTextBinding. mapBindings fills a
 * six-slot array from the ids below. The private constructor casts the slots, clears the root tag,
 * attaches this binding and schedules a rebind through invalidateAll. No variables are bound, so a
 * rebind ends by clearing dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class QuickTextBindingImpl extends AbstractQuickTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_bg, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.im_edit_quick_text, 3);
    sViewsWithIds.put(R.id.tv_no_quick_text, 4);
    sViewsWithIds.put(R.id.rc_quick_text, 5);
  }

  private final ConstraintLayout boundRoot;

  private long dirtyFlags = -1L;

  public QuickTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus the five ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

  private QuickTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass parameters: edit image slot 3, background slot 1, list slot 5,
    // then the texts at slots 4 and 2.
    super(bindingComponent, root, 0, (ImageView) bindings[3],(ImageView) bindings[1],(RecyclerView) bindings[5],(AppleTextView) bindings[4],(AppleTextView) bindings[2]);
    // attach root
    this.boundRoot = (ConstraintLayout) bindings[0];
    this.boundRoot.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id is refused because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
