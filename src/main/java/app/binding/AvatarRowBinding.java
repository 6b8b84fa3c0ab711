/*
 * Binds a fixed swipe-row layout to ViewSwipeLeftBinding. The public constructor has the data
 * binding library walk the root view and collect nine views into an array. The private constructor
 * hands eight of them to the superclass in that superclass's parameter order. No variables or
 * observable fields are bound, so the dirty-flag methods only schedule and clear a rebind that
 * sets nothing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class AvatarRowBinding extends ViewSwipeLeftBinding  {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is reserved for
 * the root, which is why these ids start at 1.
 */
private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
static {
sViewsWithIds.put(R.id.view_first_left, 1);
sViewsWithIds.put(R.id.im_first_left, 2);
sViewsWithIds.put(R.id.view_second, 3);
sViewsWithIds.put(R.id.im_second_left, 4);
sViewsWithIds.put(R.id.icon_avatar, 5);
sViewsWithIds.put(R.id.view_line_1, 6);
sViewsWithIds.put(R.id.view_line_2, 7);
sViewsWithIds.put(R.id.view_line_3, 8);
}
// views
@NonNull
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

public AvatarRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
// The count 9 is the array length: the root plus the eight ids above. It must stay one above the
// highest slot used in sViewsWithIds.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
}
private AvatarRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// These casts follow the superclass constructor's parameter order, not the slot order. For
// example, slot 5 (icon_avatar) is passed first and slot 3 (view_second) last.
super(bindingComponent, root, 0
, (android.widget.ImageView) bindings[5]
, (android.widget.ImageView) bindings[2]
, (android.widget.ImageView) bindings[4]
, (android.view.View) bindings[1]
, (android.view.View) bindings[6]
, (android.view.View) bindings[7]
, (android.view.View) bindings[8]
, (android.view.View) bindings[3]
);
this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
// Clears the tag the root carried from inflation, then setRootTag stores this binding on the root
// view instead.
this.rootLayout.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
// The lock keeps a write from invalidateAll on one thread from interleaving with the read in
// hasPendingBindings or the reset in executeBindings.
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
