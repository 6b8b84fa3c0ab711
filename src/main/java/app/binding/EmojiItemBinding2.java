/*
 * Binds a single emoji cell: a RelativeLayout root wrapping one text view, which goes to the
 * EmojiItemBinding superclass. The layout has no variables, so the binding only tracks a
 * pending-rebind flag that the constructor sets through invalidateAll and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

public class EmojiItemBinding2
  extends EmojiItemBinding
{
  private static final IncludedLayouts sIncludes = null;
  /**
   * Only one ID entry, tv_emoji in slot 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  /**
   * Kept only so the root's layout tag can be cleared in the constructor.
   */
  private final RelativeLayout mRootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.tv_emoji, 1);
  }
  
  public EmojiItemBinding2(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Two slots: the root at 0 and the text view at 1.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
  }
  
  private EmojiItemBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 0 tells the base binding that no observable fields are tracked.
    super(paramDataBindingComponent, paramView, 0, (AppleTextView)paramArrayOfObject[1]);
    this.mRootLayout = ((RelativeLayout)paramArrayOfObject[0]);
    this.mRootLayout.setTag(null);
    // Runs after the tag is cleared, so the root's tag ends up holding this binding.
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
        // True after construction, and after any later invalidateAll, until executeBindings has
        // run.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
