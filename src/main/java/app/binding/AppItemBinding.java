/*
 * Binds a list row made of an icon image and a name text. Both views are found by ID in the
 * inflated tree and passed to the ImageTextItemBinding superclass. The layout declares no
 * variables, so mDirtyFlags only records whether a rebind is pending: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class AppItemBinding
  extends ImageTextItemBinding
{
  private static final IncludedLayouts sIncludes = null;
  /**
   * Maps each layout view ID to its slot in the array that mapBindings fills. Slot 0 is kept for
   * the root view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set. The constructor's invalidateAll call replaces this with 1.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mRootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.img_icon_app, 1);
    sViewsWithIds.put(R.id.txt_name_app, 2);
  }
  
  public AppItemBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // The size 3 covers the root plus the two ID slots, so it must stay one above the highest slot
    // index in sViewsWithIds.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private AppItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 0 is the count of observed local fields, which is why onFieldChange never has anything
    // to report.
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[1], (AppleTextView)paramArrayOfObject[2]);
    this.mRootLayout = ((LinearLayout)paramArrayOfObject[0]);
    // The root's layout tag is only needed while mapBindings walks the tree. setRootTag then
    // stores this binding on the view passed in, so the binding can be looked up from it later.
    this.mRootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    // The lock keeps the flag consistent when invalidateAll runs on a thread other than the one
    // running executeBindings.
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
      // There are no expressions to evaluate, so running the bindings only marks them done. For
      // example, the flag goes from 1 to 0, and hasPendingBindings then returns false.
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
