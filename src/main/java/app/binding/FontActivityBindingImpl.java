/*
 * Wires a font screen layout of eighteen id'd views, rooted at a WxSwipeBackLayout, into the typed
 * fields of MainScreenBinding. The layout binds no variables, so its rebind cycle does nothing
 * beyond clearing a flag. mapBindings fills a 19-slot array from the view tree, and the private
 * constructor casts each slot to its widget type in the superclass's argument order. It then
 * clears the swipe-back layout's tag, stores the binding on the root and requests a first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.settings_os13.custom.CustomPreviewFont;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;

public class FontActivityBindingImpl extends MainScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow this list, not the superclass argument order: clBottomFont at slot 14 is
    // passed first, while layout_main at slot 1 is passed eighth.
    sViewsWithIds.put(R.id.layout_main, 1);
    sViewsWithIds.put(R.id.image_bg, 2);
    sViewsWithIds.put(R.id.tabHome, 3);
    sViewsWithIds.put(R.id.relative_action_bar, 4);
    sViewsWithIds.put(R.id.llTabContentBack, 5);
    sViewsWithIds.put(R.id.im_back, 6);
    sViewsWithIds.put(R.id.tv_back, 7);
    sViewsWithIds.put(R.id.tv_save, 8);
    sViewsWithIds.put(R.id.viewUpdateFont, 9);
    sViewsWithIds.put(R.id.img_progress, 10);
    sViewsWithIds.put(R.id.tab_layout, 11);
    sViewsWithIds.put(R.id.viewBottom, 12);
    sViewsWithIds.put(R.id.coordinator, 13);
    sViewsWithIds.put(R.id.clBottomFont, 14);
    sViewsWithIds.put(R.id.viewTouch, 15);
    sViewsWithIds.put(R.id.imExit, 16);
    sViewsWithIds.put(R.id.imLine, 17);
    sViewsWithIds.put(R.id.vpFont, 18);
  }

  private long mDirtyFlags = -1L;

  public FontActivityBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 = 18 mapped ids + slot 0 for the root. A view absent from the inflated tree leaves its
    // slot null, and the cast passes that null on.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FontActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is cast by position, so adding a view needs both a new sViewsWithIds entry and
    // an argument at the matching superclass position. A slot holding a different widget type
    // throws ClassCastException here.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[16], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[2], (android.widget.ProgressBar) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.LinearLayout) bindings[5], (android.widget.RelativeLayout) bindings[4], (WxSwipeBackLayout) bindings[0], (android.widget.RelativeLayout) bindings[3], (com.google.android.material.tabs.TabLayout) bindings[11], (AppleTextView) bindings[7], (AppleTextView) bindings[8], (View) bindings[12], (View) bindings[15], (CustomPreviewFont) bindings[9], (androidx.viewpager2.widget.ViewPager2) bindings[18]);
    // Clears the tag on swipeBackLayout; setRootTag then stores this binding on root so
    // DataBindingUtil.getBinding can find it.
    this.swipeBackLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag; any nonzero value means a rebind is pending.
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for a later frame instead of running it inline.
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
