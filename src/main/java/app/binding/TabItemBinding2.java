/*
 * Binds a tab item layout to BaseImagesBinding. It collects the root ConstraintLayout and two
 * images, one under the platform id android.R.id.icon and one under imTab, into a three-slot
 * array. The root is kept only so its tag can be cleared. The binding has no variables, so
 * rebinding only resets its dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class TabItemBinding2 extends BaseImagesBinding  {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
static {
// This id comes from the platform's android.R, not the app's R. The view must carry that platform
// id for mapBindings to place it in slot 1.
sViewsWithIds.put(android.R.id.icon, 1);
sViewsWithIds.put(R.id.imTab, 2);
}
// views
@NonNull
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

public TabItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}
private TabItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Slot 1 (the icon) goes before slot 2 (imTab), matching the superclass's parameter order.
super(bindingComponent, root, 0
, (android.widget.ImageView) bindings[1]
, (android.widget.ImageView) bindings[2]
);
this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
this.rootLayout.setTag(null);
setRootTag(root);
// Sets the dirty flag to 1 and schedules the first, empty rebind after the root tag is in place.
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (dirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
protected void executeBindings(){
synchronized(this) {
    this.dirtyFlags = 0;
}
}
// dirty flag
private  long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
