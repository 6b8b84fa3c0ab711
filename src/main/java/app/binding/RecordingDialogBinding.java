/*
 * Binds a recording dialog layout to BaseRippleBinding. mapBindings gathers five slots: a root
 * RelativeLayout, an inner RelativeLayout, a RippleBackground, a centre image and a cancel text
 * view, and all five go to the superclass. A tag is then cleared on the inherited containerLayout
 * field. The layout declares no variables, so setVariable rejects every id and executeBindings
 * only clears the dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class RecordingDialogBinding extends BaseRippleBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
static {
sViewsWithIds.put(R.id.relative_recording, 1);
sViewsWithIds.put(R.id.content, 2);
sViewsWithIds.put(R.id.centerImage, 3);
sViewsWithIds.put(R.id.tv_dialog_cancel, 4);
}

public RecordingDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
// Five slots: the root plus the four ids in sViewsWithIds.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
}
private RecordingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Superclass order: centerImage (slot 3), content (slot 2), the root (slot 0), relative_recording
// (slot 1), then tv_dialog_cancel (slot 4).
super(bindingComponent, root, 0
, (android.widget.ImageView) bindings[3]
, (com.zalrarex.text.ios.widget.view.RippleBackground) bindings[2]
, (android.widget.RelativeLayout) bindings[0]
, (android.widget.RelativeLayout) bindings[1]
, (com.zalrarex.text.ios.widget.AppleTextView) bindings[4]
);
// containerLayout is inherited and must be non-null once super returns, or this line throws before
// the binding is tagged on root.
this.containerLayout.setTag(null);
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
