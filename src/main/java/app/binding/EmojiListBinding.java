/*
 * Binds a layout whose root ConstraintLayout holds one RecyclerView, rvEmoji, to
 * BaseRecyclerBinding. mapBindings fills a two-slot array and the RecyclerView goes to the
 * superclass. The root is kept in a private field only so its tag can be cleared.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class EmojiListBinding extends BaseRecyclerBinding  {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
static {
sViewsWithIds.put(R.id.rvEmoji, 1);
}
// views
@NonNull
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

public EmojiListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
// Two slots: the root at 0 and rvEmoji at 1.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
}
private EmojiListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (androidx.recyclerview.widget.RecyclerView) bindings[1]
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
    // Schedules a later executeBindings rather than running it during this call.
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
// The flag is zero only after executeBindings, and any invalidateAll sets it back to 1.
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
