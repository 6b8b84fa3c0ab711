/*
 * Binds a picker row layout to ItemHeaderEmojiBinding. The layout has four images (imTakePhoto,
 * imGallery, imEmoji, imEdit), one text (tvMore) and three Guidelines (gl25, gl50 and gl75).
 * mapBindings fills a nine-slot array, and the private constructor reorders its slots into the
 * superclass's parameter order. With no variables bound, the dirty flag is the only state and
 * executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class MediaPickerBinding extends ItemHeaderEmojiBinding  {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
static {
sViewsWithIds.put(R.id.imTakePhoto, 1);
sViewsWithIds.put(R.id.imGallery, 2);
sViewsWithIds.put(R.id.imEmoji, 3);
sViewsWithIds.put(R.id.imEdit, 4);
sViewsWithIds.put(R.id.tvMore, 5);
sViewsWithIds.put(R.id.gl25, 6);
sViewsWithIds.put(R.id.gl50, 7);
sViewsWithIds.put(R.id.gl75, 8);
}
// views
@NonNull
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

public MediaPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
// Nine slots: the root at 0 plus the eight ids in sViewsWithIds at 1 to 8.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
}
private MediaPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// The casts run in superclass order, not slot order. The guidelines from slots 6 to 8 come first.
// Next come the images in reverse slot order 4, 3, 2, 1, from imEdit back to imTakePhoto. tvMore
// from slot 5 comes last.
super(bindingComponent, root, 0
, (androidx.constraintlayout.widget.Guideline) bindings[6]
, (androidx.constraintlayout.widget.Guideline) bindings[7]
, (androidx.constraintlayout.widget.Guideline) bindings[8]
, (android.widget.ImageView) bindings[4]
, (android.widget.ImageView) bindings[3]
, (android.widget.ImageView) bindings[2]
, (android.widget.ImageView) bindings[1]
, (com.zalrarex.text.ios.widget.AppleTextView) bindings[5]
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
