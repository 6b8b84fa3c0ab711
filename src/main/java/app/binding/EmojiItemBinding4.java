/*
 * Holds the views of the emoji row layout: the root layout and the emoji text view, found once
 * through mapBindings. The row has no variables or expressions, so setting a variable, field
 * changes and executeBindings do nothing beyond tracking the one dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;

/**
 * Binding for item_child_emoji: the root RelativeLayout in slot 0 and tv_emoji in slot 1.
 */
public class EmojiItemBinding4 extends ChildEmojiItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Tells mapBindings to put the view with id tv_emoji into slot 1; the root fills slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_emoji, 1);
  }

  private final RelativeLayout mboundView0;

  /**
   * Starts non-zero, so hasPendingBindings reports true until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public EmojiItemBinding4(DataBindingComponent bindingComponent, View root) {
    // Walks the root once and returns an array of 2 views, used by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private EmojiItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields are registered; slot 1 becomes the parent's emoji text view.
    super(bindingComponent, root, 0, (AppleTextView) bindings[1]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's layout tag before setRootTag ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The row declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the only work, as there is nothing to bind.
      mDirtyFlags = 0;
    }
  }
}
