/*
 * Concrete binding for the pinned message item. mapBindings walks the inflated tree into an
 * eleven-slot array keyed by the ids below, and the private constructor casts the slots into
 * PinMessageBinding's fields. It then clears the root's tag, attaches itself with setRootTag and
 * calls invalidateAll so a rebind is scheduled. There are no variables or observed fields, so
 * executeBindings only resets dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.renmerel.view.circle.CircleImageView;

public class PinMessageBindingImpl extends PinMessageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_avatar, 1);
    sViewsWithIds.put(R.id.rlAvatar, 2);
    sViewsWithIds.put(R.id.im_avatar, 3);
    sViewsWithIds.put(R.id.im_background_led, 4);
    sViewsWithIds.put(R.id.im_delete_pin, 5);
    sViewsWithIds.put(R.id.im_edit_message, 6);
    sViewsWithIds.put(R.id.tv_name, 7);
    sViewsWithIds.put(R.id.im_notify, 8);
    sViewsWithIds.put(R.id.tv_content, 9);
    sViewsWithIds.put(R.id.im_image_message, 10);
  }

  /**
   * All bits are set at the start, so hasPendingBindings stays true until the first
   * executeBindings.
   */
  private long dirtyFlags = -1L;

  public PinMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven slots: the root plus the ten ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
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

  private PinMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 fills the ConstraintLayout root field, and the rest follow superclass order. So the
    // message image at slot 10 comes before the notify icon at slot 8, and the avatar layout at
    // slot 2 comes late.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],(CardView) bindings[1],(CircleImageView) bindings[3],(ImageView) bindings[4],(ImageView) bindings[5],(ImageView) bindings[6],(ImageView) bindings[10],(ImageView) bindings[8],(RelativeLayout) bindings[2],(AppleTextView) bindings[9],(AppleTextView) bindings[7]);
    // attach root
    this.root.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
