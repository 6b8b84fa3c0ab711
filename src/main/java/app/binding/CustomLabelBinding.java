/*
 * Binds an edit screen on a RelativeLayout root. The root holds a container with an image,
 * cancel/label/done texts, a lockable scroll view, a RecyclerView, an edit field, a divider line,
 * a content text and a tick icon. mapBindings collects these 11 views by ID and the constructor
 * passes them to ScrollEditBinding. The layout declares no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only raise, test and clear a single dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleEditText;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.LockableScrollView;

public class CustomLabelBinding
  extends ScrollEditBinding
{
  private static final IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 11 for the view IDs below; slot 0 is the root, which the constructor keeps
   * separately in mRootLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  private final RelativeLayout mRootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.rl_container, 1);
    sViewsWithIds.put(R.id.image_main, 2);
    sViewsWithIds.put(R.id.tv_cancel, 3);
    sViewsWithIds.put(R.id.tv_label, 4);
    sViewsWithIds.put(R.id.tv_done, 5);
    sViewsWithIds.put(R.id.scrollview, 6);
    sViewsWithIds.put(R.id.rv_label, 7);
    sViewsWithIds.put(R.id.edt_custom_label, 8);
    sViewsWithIds.put(R.id.v_line, 9);
    sViewsWithIds.put(R.id.tv_content_custom_label, 10);
    sViewsWithIds.put(R.id.im_tick, 11);
  }
  
  public CustomLabelBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // 12 slots: the root plus 11 ID entries. The count must grow with any new ID put in
    // sViewsWithIds.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 12, sIncludes, sViewsWithIds));
  }
  
  private CustomLabelBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Arguments follow the ScrollEditBinding parameter order, not slot order. The edit field (slot
    // 8) and the tick image (slot 11) come before the image_main view (slot 2). Four
    // AppleTextViews are passed back to back, from slots 3, 10, 5 and 4, so their order must match
    // the superclass exactly.
    super(paramDataBindingComponent, paramView, 0, (AppleEditText)paramArrayOfObject[8], (ImageView)paramArrayOfObject[11], (ImageView)paramArrayOfObject[2], (RelativeLayout)paramArrayOfObject[1], (RecyclerView)paramArrayOfObject[7], (LockableScrollView)paramArrayOfObject[6], (AppleTextView)paramArrayOfObject[3], (AppleTextView)paramArrayOfObject[10], (AppleTextView)paramArrayOfObject[5], (AppleTextView)paramArrayOfObject[4], (View)paramArrayOfObject[9]);
    this.mRootLayout = ((RelativeLayout)paramArrayOfObject[0]);
    // The root is not handed to the superclass, so this class keeps its own reference only to
    // clear its layout tag before setRootTag records the binding on the view.
    this.mRootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags = 1L;
    }
    // requestRebind schedules executeBindings rather than running it at once, so the flag stays 1
    // until that pass.
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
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
      // No expressions exist, so the pass just resets the flag from 1 to 0.
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable ID is refused, as the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
