/*
 * Binds the upgrade screen layout to BaseSwipeBackBinding. mapBindings collects a fourteen-slot
 * array: the root (cast to WxSwipeBackLayout), a ConstraintLayout, five images and seven text
 * views. The private constructor passes the slots in the superclass's parameter order. Afterwards,
 * a tag is cleared through the inherited swipeBackLayout field rather than a private root field.
 * Nothing is bound, so the dirty flag only records a pending, empty rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class ProUpgradeBinding extends BaseSwipeBackBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
static {
sViewsWithIds.put(R.id.layout_root, 1);
sViewsWithIds.put(R.id.im_closed, 2);
sViewsWithIds.put(R.id.tv_ai_message, 3);
sViewsWithIds.put(R.id.tv_pro, 4);
sViewsWithIds.put(R.id.im_remove_ads, 5);
sViewsWithIds.put(R.id.im_all_themes, 6);
sViewsWithIds.put(R.id.im_all_fonts, 7);
sViewsWithIds.put(R.id.im_all_bubles, 8);
sViewsWithIds.put(R.id.tvSubsAnnual, 9);
sViewsWithIds.put(R.id.vBgSubsYear, 10);
sViewsWithIds.put(R.id.vBgSubsMonth, 11);
sViewsWithIds.put(R.id.tv_buy, 12);
sViewsWithIds.put(R.id.tv_ai_message_content, 13);
}

public ProUpgradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
// 14 slots: the root at 0 and the thirteen ids above at 1 to 13.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
}
private ProUpgradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Order follows the superclass. The images come first, from slots 8, 7, 6, 2 and 5. Then come
// layout_root from slot 1 and the root from slot 0. The texts follow from slots 3, 13, 12, 4, 9,
// 11 and 10.
super(bindingComponent, root, 0
, (android.widget.ImageView) bindings[8]
, (android.widget.ImageView) bindings[7]
, (android.widget.ImageView) bindings[6]
, (android.widget.ImageView) bindings[2]
, (android.widget.ImageView) bindings[5]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
, (com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout) bindings[0]
, (com.zalrarex.text.ios.widget.AppleTextView) bindings[3]
, (com.zalrarex.text.ios.widget.AppleTextView) bindings[13]
, (com.zalrarex.text.ios.widget.AppleTextView) bindings[12]
, (com.zalrarex.text.ios.widget.AppleTextView) bindings[4]
, (com.zalrarex.text.ios.widget.AppleTextView) bindings[9]
, (com.zalrarex.text.ios.widget.AppleTextView) bindings[11]
, (com.zalrarex.text.ios.widget.AppleTextView) bindings[10]
);
// Clears the tag on the inherited swipeBackLayout field before setRootTag ties this binding to
// root.
this.swipeBackLayout.setTag(null);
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
