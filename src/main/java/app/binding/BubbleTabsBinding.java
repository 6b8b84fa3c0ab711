/*
 * Binds a tabbed screen built on a ConstraintLayout root. It holds a background image, an action
 * bar with back and save controls, a message preview, a tab layout, and a bottom sheet with a
 * ViewPager2. The constructor maps 16 views by ID and hands them, with the root, to
 * MainTabBinding. The rest is the bookkeeping of a layout without variables: one dirty flag that
 * invalidateAll raises and executeBindings lowers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.settings_os13.custom.CustomViewMessage;
import com.zalrarex.text.ios.widget.AppleTextView;

public class BubbleTabsBinding
  extends MainTabBinding
{
  private static final IncludedLayouts sIncludes = null;
  /**
   * Gives slots 1 to 16 to the layout's view IDs; the root takes slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.image_bg, 1);
    sViewsWithIds.put(R.id.tabHome, 2);
    sViewsWithIds.put(R.id.relative_action_bar, 3);
    sViewsWithIds.put(R.id.llTabContentBack, 4);
    sViewsWithIds.put(R.id.im_back, 5);
    sViewsWithIds.put(R.id.tv_back, 6);
    sViewsWithIds.put(R.id.tv_save, 7);
    sViewsWithIds.put(R.id.viewPreviewMess, 8);
    sViewsWithIds.put(R.id.tab_layout, 9);
    sViewsWithIds.put(R.id.viewBottom, 10);
    sViewsWithIds.put(R.id.coordinator, 11);
    sViewsWithIds.put(R.id.clBottomBubble, 12);
    sViewsWithIds.put(R.id.imExit, 13);
    sViewsWithIds.put(R.id.imLine, 14);
    sViewsWithIds.put(R.id.vpBubble, 15);
    sViewsWithIds.put(R.id.viewTouch, 16);
  }
  
  public BubbleTabsBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // 17 slots: the root plus 16 ID entries. Adding a view ID means raising this count as well.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 17, sIncludes, sViewsWithIds));
  }
  
  private BubbleTabsBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Views are passed in the order the MainTabBinding constructor declares, not in slot order.
    // Slot 12 (clBottomBubble) goes first, and slot 0, the root ConstraintLayout, goes ninth.
    // Swapping two arguments of the same type still compiles but wires the wrong view.
    super(paramDataBindingComponent, paramView, 0, (ConstraintLayout)paramArrayOfObject[12], (CoordinatorLayout)paramArrayOfObject[11], (ImageView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[13], (ImageView)paramArrayOfObject[14], (ImageView)paramArrayOfObject[1], (ConstraintLayout)paramArrayOfObject[0], (LinearLayout)paramArrayOfObject[4], (RelativeLayout)paramArrayOfObject[3], (RelativeLayout)paramArrayOfObject[2], (TabLayout)paramArrayOfObject[9], (AppleTextView)paramArrayOfObject[6], (AppleTextView)paramArrayOfObject[7], (View)paramArrayOfObject[10], (CustomViewMessage)paramArrayOfObject[8], (View)paramArrayOfObject[16], (ViewPager2)paramArrayOfObject[15]);
    // Clears the layout tag on the inherited chooseBackgroundLayout view, the one that received
    // slot 0 here, before the binding itself is stored on the root.
    chooseBackgroundLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Any call schedules a full rebind through requestRebind, even though executeBindings here
      // has no expressions to run.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Stays true from construction until the first executeBindings, because the constructor
      // leaves the flag at 1.
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // With no declared variables, every variable ID is rejected, so callers setting a variable get
    // false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
