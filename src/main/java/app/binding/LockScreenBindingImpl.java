/*
 * Connects an inflated lock screen layout to the LockScreenBinding2 parent. The root is a
 * WxSwipeBackLayout, and eight views with ids include a BlurLockView, three ImageViews, a
 * LinearLayout, a RelativeLayout and two AppleTextViews. mapBindings fills a nine-slot array, and
 * the constructor casts each slot into the parent constructor's parameters. Through the inherited
 * swipeBackLayout field, it then clears the root's tag, registers itself and marks itself dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;
import com.nightonke.blurlockview.BlurLockView;

public class LockScreenBindingImpl extends LockScreenBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 8 follow this order. Slot 0, the root, has no entry because mapBindings fills it
   * directly.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image_main, 1);
    sViewsWithIds.put(R.id.blur_lock_view, 2);
    sViewsWithIds.put(R.id.llTabContentBack_parent, 3);
    sViewsWithIds.put(R.id.llTabContentBack, 4);
    sViewsWithIds.put(R.id.im_back, 5);
    sViewsWithIds.put(R.id.tv_back, 6);
    sViewsWithIds.put(R.id.tvTabTitle, 7);
    sViewsWithIds.put(R.id.image_enable_lock, 8);
  }

  private long mDirtyFlags = -1L;

  public LockScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots cover the root and all eight ids, and index 8 (image_enable_lock) is the highest
    // read below.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LockScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent receives slots 2, 5, 8, 1, 4, 3, 0, 6, 7: blur_lock_view, im_back,
    // image_enable_lock, image_main, llTabContentBack, llTabContentBack_parent, the root, tv_back,
    // tvTabTitle.
    super(bindingComponent, root, 0, (BlurLockView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[1], (LinearLayout) bindings[4], (RelativeLayout) bindings[3], (WxSwipeBackLayout) bindings[0], (AppleTextView) bindings[6], (AppleTextView) bindings[7]);
    // The inherited field must already be assigned by super, or this line throws
    // NullPointerException.
    this.swipeBackLayout.setTag(null);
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
    // No variable ids are accepted here, so callers get false for every one.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
