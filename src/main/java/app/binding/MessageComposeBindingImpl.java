/*
 * Builds the concrete MessageComposeBinding. It walks the inflated tree once with mapBindings,
 * finds 25 views by ID plus the root, and passes them to the base constructor in its parameter
 * order. After that it clears the root's layout tag and stores itself on the root. Because the
 * layout declares no variables, the remaining methods only keep one dirty flag: set by
 * invalidateAll, cleared by executeBindings, read by hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleEditText;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.paint.MyPaint;
import com.makeramen.roundedimageview.RoundedImageView;

public class MessageComposeBindingImpl
  extends MessageComposeBinding
{
  private static final IncludedLayouts sIncludes = null;
  /**
   * Assigns slots 1 to 25 to the compose layout's view IDs; slot 0 stays for the root
   * LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Set to 1 by the constructor's invalidateAll before any caller can observe it.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.llTabText, 1);
    sViewsWithIds.put(R.id.ll_media_mode, 2);
    sViewsWithIds.put(R.id.im_tab_camera, 3);
    sViewsWithIds.put(R.id.im_tab_emoji, 4);
    sViewsWithIds.put(R.id.im_show_media, 5);
    sViewsWithIds.put(R.id.layout_enter, 6);
    sViewsWithIds.put(R.id.rlTabTextMms, 7);
    sViewsWithIds.put(R.id.rc_image_mms, 8);
    sViewsWithIds.put(R.id.rl_mms_image, 9);
    sViewsWithIds.put(R.id.imTabTextMms, 10);
    sViewsWithIds.put(R.id.imTabTextClose, 11);
    sViewsWithIds.put(R.id.rl_mms_paint, 12);
    sViewsWithIds.put(R.id.view_mms_paint, 13);
    sViewsWithIds.put(R.id.imTabTextClosePaint, 14);
    sViewsWithIds.put(R.id.relative_message, 15);
    sViewsWithIds.put(R.id.edtTabText, 16);
    sViewsWithIds.put(R.id.tabText, 17);
    sViewsWithIds.put(R.id.im_sim, 18);
    sViewsWithIds.put(R.id.im_sent, 19);
    sViewsWithIds.put(R.id.im_sent_void, 20);
    sViewsWithIds.put(R.id.tvCountText, 21);
    sViewsWithIds.put(R.id.relative_delete, 22);
    sViewsWithIds.put(R.id.img_delete, 23);
    sViewsWithIds.put(R.id.viewTabLayout, 24);
    sViewsWithIds.put(R.id.tab_layout, 25);
  }
  
  public MessageComposeBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // 26 slots: the root plus 25 ID entries. The count must remain one above the highest slot.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 26, sIncludes, sViewsWithIds));
  }
  
  private MessageComposeBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Arguments follow the base parameter order, not slot order. edtTabText (slot 16) comes first,
    // then im_sent (19), im_sent_void (20), im_show_media (5) as imExpand, and im_sim (18). The
    // three LinearLayouts come from slots 2, 1 and 0 and land in layoutTabBar, layoutTab and
    // llRoot. A swap between same-typed arguments compiles without error, so check any change
    // against the field list.
    super(paramDataBindingComponent, paramView, 0, (AppleEditText)paramArrayOfObject[16], (ImageView)paramArrayOfObject[19], (ImageView)paramArrayOfObject[20], (ImageView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[18], (AppCompatImageView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[4], (ImageView)paramArrayOfObject[11], (ImageView)paramArrayOfObject[14], (RoundedImageView)paramArrayOfObject[10], (ImageView)paramArrayOfObject[23], (RelativeLayout)paramArrayOfObject[6], (LinearLayout)paramArrayOfObject[2], (LinearLayout)paramArrayOfObject[1], (LinearLayout)paramArrayOfObject[0], (RecyclerView)paramArrayOfObject[8], (RelativeLayout)paramArrayOfObject[22], (LinearLayout)paramArrayOfObject[15], (RelativeLayout)paramArrayOfObject[9], (RelativeLayout)paramArrayOfObject[12], (RelativeLayout)paramArrayOfObject[7], (TabLayout)paramArrayOfObject[25], (AppleTextView)paramArrayOfObject[17], (AppleTextView)paramArrayOfObject[21], (MyPaint)paramArrayOfObject[13], (FrameLayout)paramArrayOfObject[24]);
    // llRoot holds slot 0, the root. Its layout tag is removed before setRootTag puts this binding
    // on the view.
    llRoot.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Raises the flag, then requestRebind arranges for executeBindings to run later.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        // Returns true from construction until the first executeBindings pass resets the flag.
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
      // No views get values here. The bind pass only drops the flag from 1 to 0.
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every variable ID is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields passed to the base constructor, no field change is ever handled.
    return false;
  }
}
