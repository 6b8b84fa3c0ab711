/*
 * Binds a dialog for adding a quick response: a FrameLayout root containing a title, an EditText,
 * horizontal and vertical divider views, and cancel/OK texts. mapBindings finds these six views by
 * ID and the constructor passes them to EditTextBinding. The layout declares no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, read and clear one dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class QuickResponseEditBinding
  extends EditTextBinding
{
  private static final IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 6 for the dialog's views; slot 0 is the root FrameLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  /**
   * The root is not passed to the superclass, so this reference exists to clear its tag in the
   * constructor.
   */
  private final FrameLayout mRootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.tv_tiltle, 1);
    sViewsWithIds.put(R.id.edt_add_quick_response, 2);
    sViewsWithIds.put(R.id.view_hozizontal, 3);
    sViewsWithIds.put(R.id.view_vertical, 4);
    sViewsWithIds.put(R.id.tv_cancel, 5);
    sViewsWithIds.put(R.id.tv_ok, 6);
  }
  
  public QuickResponseEditBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // 7 slots: the root plus six ID entries.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, sIncludes, sViewsWithIds));
  }
  
  private QuickResponseEditBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Arguments in EditTextBinding order: the edit field (slot 2), cancel (slot 5), OK (slot 6),
    // title (slot 1), then the horizontal (slot 3) and vertical (slot 4) divider views. The three
    // text views share a type, so their order must match the superclass exactly.
    super(paramDataBindingComponent, paramView, 0, (EditText)paramArrayOfObject[2], (AppleTextView)paramArrayOfObject[5], (AppleTextView)paramArrayOfObject[6], (AppleTextView)paramArrayOfObject[1], (View)paramArrayOfObject[3], (View)paramArrayOfObject[4]);
    this.mRootLayout = ((FrameLayout)paramArrayOfObject[0]);
    this.mRootLayout.setTag(null);
    // Called after the root's layout tag is cleared, so the tag ends up holding this binding.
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
    // The flag stays 1 until the scheduled executeBindings runs.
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
      // With no expressions to evaluate, the pass only resets the flag to 0.
      mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable IDs are accepted, since the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
