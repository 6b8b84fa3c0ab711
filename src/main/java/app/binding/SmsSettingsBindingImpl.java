/*
 * Concrete binding for the SMS settings screen: mapBindings fills ten slots, with the root
 * LinearLayout at 0 and the nine id'd views at 1 to 9, and the constructor casts them into the
 * order the SmsSettingsBinding constructor expects. That order differs from the slot order, so any
 * change to the id table or the parent's parameters must be matched in the argument list. The
 * layout binds no variables; only a dirty flag guarded by a lock on this is kept.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class SmsSettingsBindingImpl extends SmsSettingsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layout_1, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.tv_item_message_sms_inbox, 3);
    sViewsWithIds.put(R.id.tv_item_message_sms_sent, 4);
    sViewsWithIds.put(R.id.txt_inbox, 5);
    sViewsWithIds.put(R.id.recycler_color_text, 6);
    sViewsWithIds.put(R.id.txt_sent, 7);
    sViewsWithIds.put(R.id.recycler_color_background, 8);
    sViewsWithIds.put(R.id.txt_save_bubble, 9);
  }

  // views
  private final android.widget.LinearLayout rootLayout;

  // Stale state flags for reusing instances
  private long dirtyFlags = -1L;

  public SmsSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root) {
    // Ten slots cover the root plus the highest id index, 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  // This is the most specialized constructor
  private SmsSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    // Order traced from the id table: layout_1 (slot 1), recycler_color_background (8),
    // recycler_color_text (6), tab_layout (2), then the text views in slots 3, 4, 5, 9 and 7.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[3]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[4]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[5]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[9]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[7]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1l;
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
  protected void executeBindings() {
    synchronized(this) {
        // Only the flag is reset; no view values are written.
        this.dirtyFlags = 0;
    }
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
