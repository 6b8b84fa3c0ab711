/*
 * Binds a layout of fourteen id'd views rooted at a WxSwipeBackLayout into CardSwipeBinding's
 * fields. The views include two CardViews, a ViewSwipeLeft and a ViewSwipeRight, back controls,
 * text labels and a background image. mapBindings fills a 15-slot array, and the private
 * constructor casts the slots in superclass argument order. It then clears swipeBackLayout's tag,
 * stores the binding on root and requests a first rebind; nothing is bound from data afterwards.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.settings_os13.swipe.customview.ViewSwipeLeft;
import com.zalrarex.text.ios.ui.settings_os13.swipe.customview.ViewSwipeRight;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;

public class SwipeTabBindingImpl extends CardSwipeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // layout_root is slot 1; slot 0 is the WxSwipeBackLayout root itself.
    sViewsWithIds.put(R.id.layout_root, 1);
    sViewsWithIds.put(R.id.image_bg, 2);
    sViewsWithIds.put(R.id.llTabContentBack, 3);
    sViewsWithIds.put(R.id.ln_back, 4);
    sViewsWithIds.put(R.id.im_back, 5);
    sViewsWithIds.put(R.id.tv_back, 6);
    sViewsWithIds.put(R.id.tv_swipe_right, 7);
    sViewsWithIds.put(R.id.tv_delete, 8);
    sViewsWithIds.put(R.id.cv_view_swipe_right, 9);
    sViewsWithIds.put(R.id.view_swipe_right, 10);
    sViewsWithIds.put(R.id.tv_swipe_left, 11);
    sViewsWithIds.put(R.id.tv_delete_left, 12);
    sViewsWithIds.put(R.id.cv_view_swipe_left, 13);
    sViewsWithIds.put(R.id.view_swipe_left, 14);
  }

  private long mDirtyFlags = -1L;

  public SwipeTabBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 = fourteen ids plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private SwipeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Left-side views come before right-side ones in the arguments even though they are mapped
    // later. cv_view_swipe_left (slot 13) precedes cv_view_swipe_right (slot 9), and ViewSwipeLeft
    // (slot 14) precedes ViewSwipeRight (slot 10). llTabContentBack at slot 3 is cast to
    // RelativeLayout.
    super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[13], (androidx.cardview.widget.CardView) bindings[9], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (RelativeLayout) bindings[3], (android.widget.LinearLayout) bindings[4], (WxSwipeBackLayout) bindings[0], (AppleTextView) bindings[6], (AppleTextView) bindings[8], (AppleTextView) bindings[12], (AppleTextView) bindings[11], (AppleTextView) bindings[7], (ViewSwipeLeft) bindings[14], (ViewSwipeRight) bindings[10]);
    this.swipeBackLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 alone marks the whole layout as needing a rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // nothing is bound, so only the dirty flags are cleared
    synchronized(this) {
      // Only the flag is reset; no view is written.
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
    // Every variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
