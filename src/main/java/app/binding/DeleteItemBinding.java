/*
 * Binds a row with a delete image, a content text and a divider line to BaseItemBinding. The
 * public constructor gathers the root and three views into a four-slot array via mapBindings, and
 * the private constructor passes slots 1 to 3 to the superclass in that order. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag under the object's lock. Nothing is
 * bound, so rebinding only resets that flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class DeleteItemBinding extends BaseItemBinding  {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
static {
sViewsWithIds.put(R.id.im_delete, 1);
sViewsWithIds.put(R.id.tv_content, 2);
sViewsWithIds.put(R.id.view_line, 3);
}
// views
@NonNull
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

public DeleteItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
// 4 is the root in slot 0 plus im_delete, tv_content and view_line in slots 1 to 3.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
}
private DeleteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (android.widget.ImageView) bindings[1]
, (com.zalrarex.text.ios.widget.AppleTextView) bindings[2]
, (android.view.View) bindings[3]
);
this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    // Returns false for every id, because this binding declares no variables to accept.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
