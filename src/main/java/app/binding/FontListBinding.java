/*
 * Binds a layout with a root ConstraintLayout and one RecyclerView, rvFont, to BaseListBinding.
 * The root is passed into the superclass along with the list. The tag is then cleared through the
 * inherited rootLayout field, since this class declares no root field of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class FontListBinding extends BaseListBinding  {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
static {
sViewsWithIds.put(R.id.rvFont, 1);
}

public FontListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
}
private FontListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Passes the root from slot 0 ahead of rvFont from slot 1, in the superclass's parameter order.
super(bindingComponent, root, 0
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
, (androidx.recyclerview.widget.RecyclerView) bindings[1]
);
// rootLayout is inherited. It must be non-null once super returns, or this call throws before
// setRootTag and invalidateAll run.
this.rootLayout.setTag(null);
setRootTag(root);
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
