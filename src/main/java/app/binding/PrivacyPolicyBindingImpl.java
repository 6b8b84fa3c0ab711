/*
 * Builds the concrete PrivacyPolicyBinding. It maps the header, back image and WebView by ID,
 * together with the root, and passes them to the base constructor. It then clears the root's
 * layout tag and stores itself on the root. With no layout variables, the binding only tracks a
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class PrivacyPolicyBindingImpl
  extends PrivacyPolicyBinding
{
  private static final IncludedLayouts sIncludes = null;
  /**
   * Three ID entries in slots 1 to 3; the root is slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.rl_header, 1);
    sViewsWithIds.put(R.id.im_back, 2);
    sViewsWithIds.put(R.id.wv_policy, 3);
  }
  
  public PrivacyPolicyBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // 4 slots: the root plus rl_header, im_back and wv_policy.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }
  
  private PrivacyPolicyBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Arguments follow the base order: back image (slot 2), root (slot 0), header (slot 1),
    // WebView (slot 3).
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[2], (RelativeLayout)paramArrayOfObject[0], (RelativeLayout)paramArrayOfObject[1], (WebView)paramArrayOfObject[3]);
    // rootLayout was just set by the base constructor from slot 0, so this clears the root's tag.
    rootLayout.setTag(null);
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
    // Schedules the pass that will call executeBindings and reset the flag.
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        // True right after construction, because the constructor leaves the flag at 1.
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
      // Nothing is bound to the views; only the flag is cleared.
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
