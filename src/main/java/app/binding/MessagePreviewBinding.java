/*
 * A concrete FontPreviewBinding that locates seventeen views or included layouts in an inflated
 * hierarchy and hands them to the superclass by slot. It then drives the four included message-row
 * bindings. It has no variables or observed fields, so its own bindings do nothing. invalidateAll,
 * executeBindings and hasPendingBindings keep pendingFlags and the four child bindings in step.
 * Outside code must use the public constructor, because the private one expects an already mapped
 * array.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class MessagePreviewBinding extends FontPreviewBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;
  static {
    // There are seventeen slots. Slot 0 is the root ConstraintLayout, slots 1 to 4 hold the four
    // included custom_item_mess_preview layouts placed inside the root, and slots 5 to 16 hold the
    // views with ids listed below.
    includes = new ViewDataBinding.IncludedLayouts(17);
    includes.setIncludes(0, new String[] {"custom_item_mess_preview", "custom_item_mess_preview", "custom_item_mess_preview", "custom_item_mess_preview"}, new int[] {1, 2, 3, 4}, new int[] {R.layout.custom_item_mess_preview, R.layout.custom_item_mess_preview, R.layout.custom_item_mess_preview, R.layout.custom_item_mess_preview});
    viewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot. For example, R.id.imAdd maps to 12, which the private
    // constructor reads as bindings[12] for the imAdd argument. Ids and slots must change
    // together.
    viewsWithIds.put(R.id.image_bg, 5);
    viewsWithIds.put(R.id.tvTime, 6);
    viewsWithIds.put(R.id.imBattery, 7);
    viewsWithIds.put(R.id.imWifi, 8);
    viewsWithIds.put(R.id.imCellular, 9);
    viewsWithIds.put(R.id.tvEdit, 10);
    viewsWithIds.put(R.id.imSettings, 11);
    viewsWithIds.put(R.id.imAdd, 12);
    viewsWithIds.put(R.id.tvMessage, 13);
    viewsWithIds.put(R.id.viewSearch, 14);
    viewsWithIds.put(R.id.tvSearch, 15);
    viewsWithIds.put(R.id.viewTopMess, 16);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * A non-zero value means a rebind is pending. Starting at -1 keeps hasPendingBindings true until
   * executeBindings first clears it.
   */
  private long pendingFlags = -1L;

  public MessagePreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 16;
    }
    messagePreview1.invalidateAll();
    messagePreview2.invalidateAll();
    messagePreview3.invalidateAll();
    messagePreview4.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared before the child bindings run. This layout has no expressions of its
    // own, so all the work is executeBindingsOn for each included binding.
    synchronized(this) {
      pendingFlags = 0;
    }
    executeBindingsOn(messagePreview1);
    executeBindingsOn(messagePreview2);
    executeBindingsOn(messagePreview3);
    executeBindingsOn(messagePreview4);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    // Any pending child makes the whole binding report pending. A child invalidated on its own is
    // therefore flushed along with this binding.
    if (messagePreview1.hasPendingBindings()) {
      return true;
    }
    if (messagePreview2.hasPendingBindings()) {
      return true;
    }
    if (messagePreview3.hasPendingBindings()) {
      return true;
    }
    if (messagePreview4.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  private MessagePreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The 4 is the local field count handed to ViewDataBinding. The casts assume mapBindings
    // placed each view at the slot named in the static table.
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (ImageTextBinding2) bindings[1]
        , (ImageTextBinding2) bindings[2]
        , (ImageTextBinding2) bindings[3]
        , (ImageTextBinding2) bindings[4]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[10]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[13]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[15]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[16]
        );
    setContainedBinding(this.messagePreview1);
    setContainedBinding(this.messagePreview2);
    setContainedBinding(this.messagePreview3);
    setContainedBinding(this.messagePreview4);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared, then setRootTag tags the root with this binding. invalidateAll
    // comes last so the first bind is scheduled only after every field is set.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();

  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
