/*
 * Connects an inflated image preview layout to its parent binding. A static table maps eight view
 * ids to array slots, and mapBindings fills those slots from the view tree, with the
 * RelativeLayout root in slot 0. The constructor casts each slot into the parent's fields, clears
 * the root's tag, records this binding on the root and marks everything dirty. With no variables
 * or observable fields, a rebind only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

import pl.droidsonroids.gif.GifImageView;

public class ImagePreviewBindingImpl extends ImagePreviewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids fill slots 1 to 8 in this order. The constructor reads the same slot numbers, so
   * renumbering an entry here means changing the matching cast there.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tabHome, 1);
    sViewsWithIds.put(R.id.tvTabTitle, 2);
    sViewsWithIds.put(R.id.img_share, 3);
    sViewsWithIds.put(R.id.txt_done, 4);
    sViewsWithIds.put(R.id.view_line_home, 5);
    sViewsWithIds.put(R.id.img_gif, 6);
    sViewsWithIds.put(R.id.img_show_image, 7);
    sViewsWithIds.put(R.id.ln_show_fail, 8);
  }

  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 9 slots, one for the root plus eight ids. A smaller count would leave no slot for
    // ln_show_fail at index 8.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot to field: 6 goes to imgGif, 3 to imgShare, 7 to imgShowImage, 8 to lnShowFail, 1 to
    // tabHome, 2 to tvTabTitle, 4 to txtDone and 5 to viewLineHome.
    super(bindingComponent, root, 0, (GifImageView) bindings[6], (ImageView) bindings[3], (PhotoView) bindings[7], (LinearLayout) bindings[8], (RelativeLayout) bindings[1], (AppleTextView) bindings[2], (AppleTextView) bindings[4], (View) bindings[5]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so the data binding library can return it later from
    // that view.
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
      // Nothing is bound, so a pass only clears the flag, which makes hasPendingBindings false
      // until the next invalidateAll.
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
