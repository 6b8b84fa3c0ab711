/*
 * Concrete sound row binding: mapBindings fills eight slots, with the root LinearLayout at 0 and
 * the seven id'd views at 1 to 7, and the constructor passes them to SoundItemBinding in its
 * parameter order. No variables are bound, so a rebind only clears the dirty flag that
 * invalidateAll set, all under a lock on this.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class SoundItemBindingImpl extends SoundItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.swipe_layout, 1);
    sViewsWithIds.put(R.id.layout_sound, 2);
    sViewsWithIds.put(R.id.image_tick, 3);
    sViewsWithIds.put(R.id.txt_title_sound, 4);
    sViewsWithIds.put(R.id.txt_add, 5);
    sViewsWithIds.put(R.id.right_view, 6);
    sViewsWithIds.put(R.id.view_line, 7);
  }

  // views
  private final android.widget.LinearLayout rootLayout;

  // Stale state flags for reusing instances
  private long dirtyFlags = -1L;

  public SoundItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root) {
    // Eight slots are allocated: the root plus ids up to index 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  // This is the most specialized constructor
  private SoundItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    // Slot order differs from parameter order: image_tick at 3 becomes tickImage, layout_sound at
    // 2 soundLayout, right_view at 6 rightView, swipe_layout at 1 swipeLayout, txt_add at 5
    // addText, txt_title_sound at 4 soundTitleText and view_line at 7 lineView.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (com.zalrarex.text.ios.widget.swipemenulib.SwipeLayout) bindings[1]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[5]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[4]
        , (android.view.View) bindings[7]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        // Nonzero from construction until executeBindings resets it.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
