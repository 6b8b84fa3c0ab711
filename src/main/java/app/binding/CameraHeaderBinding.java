/*
 * Binds a header row: a LinearLayout root containing a RelativeLayout and a text view. The row is
 * passed to TitleItemBinding after mapBindings finds the two inner views by ID. The layout has no
 * variables, so the dirty flag only tracks whether requestRebind has yet been followed by
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class CameraHeaderBinding
  extends TitleItemBinding
{
  private static final IncludedLayouts sIncludes = null;
  /**
   * Two ID entries, slots 1 and 2; slot 0 is the root found by mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.rl_header_camera, 1);
    sViewsWithIds.put(R.id.tv_header_camera, 2);
  }
  
  public CameraHeaderBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Array size 3, one more than the highest slot used.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private CameraHeaderBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Arguments follow slot order here: the root LinearLayout from slot 0, then the RelativeLayout
    // from slot 1, then the text view from slot 2.
    super(paramDataBindingComponent, paramView, 0, (LinearLayout)paramArrayOfObject[0], (RelativeLayout)paramArrayOfObject[1], (AppleTextView)paramArrayOfObject[2]);
    // contentLayout is the inherited field that holds the root. Its layout tag is dropped before
    // setRootTag stores this binding on the view.
    contentLayout.setTag(null);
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
      // Clearing to 0 is the whole bind step, since no values are pushed into the views.
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding observes no fields (count 0 above), so there is never a change to act on.
    return false;
  }
}
