/*
 * Binds a ConstraintLayout item holding two image pairs, top and bottom, each an image with a
 * selection image, and passes them to AbstractGenreEmojiBinding. mapBindings fills a five-slot
 * array, with the root in slot 0 and slots 1 to 4 taken from the ids below. The private
 * constructor clears the root tag, attaches this binding and schedules the first rebind. No
 * variables are bound, so a rebind only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class GalleryItemBindingImpl2 extends AbstractGenreEmojiBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.im_item_gallery_top, 1);
    sViewsWithIds.put(R.id.im_select_top, 2);
    sViewsWithIds.put(R.id.im_item_gallery_bottom, 3);
    sViewsWithIds.put(R.id.im_select_bottom, 4);
  }

  private final ConstraintLayout boundRoot;

  private long dirtyFlags = -1L;

  public GalleryItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
    // Five slots cover the root plus the four mapped image ids.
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

  private GalleryItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives bottom image slot 3, top image slot 1, bottom selection slot 4, then
    // top selection slot 2; a change to the id table must be matched here.
    super(bindingComponent, root, 0, (ImageView) bindings[3],(ImageView) bindings[1],(ImageView) bindings[4],(ImageView) bindings[2]);
    // attach root
    this.boundRoot = (ConstraintLayout) bindings[0];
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
