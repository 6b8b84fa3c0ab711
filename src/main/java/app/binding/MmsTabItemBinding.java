/*
 * Binds an MMS attachment cell: a RelativeLayout root with a rounded image and a close button.
 * mapBindings finds both by ID and the constructor passes them, with the root, to
 * SentImageItemBinding. No variables exist, so the binding only tracks whether a requested rebind
 * has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MmsTabItemBinding
  extends SentImageItemBinding
{
  private static final IncludedLayouts sIncludes = null;
  /**
   * Slot 1 for the rounded image, slot 2 for the close button; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.imTabTextMms, 1);
    sViewsWithIds.put(R.id.imTabTextClose, 2);
  }
  
  public MmsTabItemBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Size 3 equals the root plus the two ID slots.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private MmsTabItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Arguments run in reverse slot order: the close ImageView (slot 2), the RoundedImageView
    // (slot 1), then the root RelativeLayout (slot 0).
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[2], (RoundedImageView)paramArrayOfObject[1], (RelativeLayout)paramArrayOfObject[0]);
    // rootLayout is the inherited field given slot 0 above. Its layout tag is cleared before the
    // binding is stored on the view.
    rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // The value 1 is the only bit this binding uses. It marks the one full rebind.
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
      // The bind pass has nothing to push into the views and just clears the pending flag.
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
    return false;
  }
}
