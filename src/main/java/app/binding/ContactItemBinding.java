/*
 * Binds a contact row layout to ItemContactBinding. It collects the root LinearLayout and the two
 * text views tvItemContact and tvItemNumber into a three-slot array and passes the text views to
 * the superclass. The binding has no variables, so a rebind only clears its dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class ContactItemBinding extends ItemContactBinding  {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
static {
sViewsWithIds.put(R.id.tvItemContact, 1);
sViewsWithIds.put(R.id.tvItemNumber, 2);
}
// views
@NonNull
private final android.widget.LinearLayout rootLayout;

public ContactItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
// Three is the array length: slot 0 for the root plus slots 1 and 2 from sViewsWithIds.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}
private ContactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Slot 1 (tvItemContact) is passed before slot 2 (tvItemNumber), matching the superclass parameter
// order.
super(bindingComponent, root, 0
, (com.zalrarex.text.ios.widget.AppleTextView) bindings[1]
, (com.zalrarex.text.ios.widget.AppleTextView) bindings[2]
);
this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
// Stays true from construction until the first executeBindings run clears the flag, and again
// after every invalidateAll.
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
