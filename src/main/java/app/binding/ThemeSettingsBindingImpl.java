/*
 * Connects an inflated theme settings layout to the ColorTabsBinding parent. The root is a
 * NestedScrollView, and there are three views with ids: two CustomTabLayouts and a
 * CustomViewColor. mapBindings fills a four-slot array, the constructor passes slots 1 to 3 up,
 * keeps slot 0 in its own field, clears its tag and registers the binding. A rebind does nothing
 * except clear the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.settings_os13.custom.CustomTabLayout;
import com.zalrarex.text.ios.ui.settings_os13.custom.CustomViewColor;

public class ThemeSettingsBindingImpl extends ColorTabsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids take slots 1 to 3 in this order, and the constructor reads them back in the same order.
    sViewsWithIds.put(R.id.tabLayoutLeftRight, 1);
    sViewsWithIds.put(R.id.tabLayoutTextBubble, 2);
    sViewsWithIds.put(R.id.viewColor, 3);
  }

  private final NestedScrollView rootLayout;

  private long mDirtyFlags = -1L;

  public ThemeSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots, one root plus three ids. Adding a view id here also means raising this count.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ThemeSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // tabLayoutLeftRight and tabLayoutTextBubble share the CustomTabLayout type, so swapping slots
    // 1 and 2 would compile and run but put each tab layout in the other's place.
    super(bindingComponent, root, 0, (CustomTabLayout) bindings[1], (CustomTabLayout) bindings[2], (CustomViewColor) bindings[3]);
    this.rootLayout = (NestedScrollView) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable set on this binding is refused, because nothing in the layout is bound to data.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
