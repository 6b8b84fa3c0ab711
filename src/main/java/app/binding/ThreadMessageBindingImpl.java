/*
 * Concrete binding for the conversation list item. mapBindings walks the inflated tree into a
 * 25-slot array, using the 24 ids below plus the root, and the private constructor casts each slot
 * into the ThreadMessageBinding fields. The RelativeLayout root is kept privately, stripped of its
 * tag and given this binding through setRootTag, and invalidateAll schedules a first rebind. No
 * variables or observed fields are declared, so the dirty-flag methods only report whether that
 * rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.swipemenulib.SwipeLayout;
import com.renmerel.view.circle.CircleImageView;

public class ThreadMessageBindingImpl extends ThreadMessageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are slot indexes 1 to 24; this table and the casts in the private
   * constructor have to agree.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_menu, 1);
    sViewsWithIds.put(R.id.relative_item, 2);
    sViewsWithIds.put(R.id.imHomeNewMessage, 3);
    sViewsWithIds.put(R.id.imHomeNewMessage2, 4);
    sViewsWithIds.put(R.id.imHomeDelMessage, 5);
    sViewsWithIds.put(R.id.relative_content, 6);
    sViewsWithIds.put(R.id.avatar_messages, 7);
    sViewsWithIds.put(R.id.im_background_led, 8);
    sViewsWithIds.put(R.id.tvHomeName, 9);
    sViewsWithIds.put(R.id.tvHomeContent, 10);
    sViewsWithIds.put(R.id.tv_time_messenger, 11);
    sViewsWithIds.put(R.id.tvHomeDate, 12);
    sViewsWithIds.put(R.id.ln_image, 13);
    sViewsWithIds.put(R.id.im_pin, 14);
    sViewsWithIds.put(R.id.imHomeNewRight, 15);
    sViewsWithIds.put(R.id.image_notification, 16);
    sViewsWithIds.put(R.id.right_view, 17);
    sViewsWithIds.put(R.id.im_right_first, 18);
    sViewsWithIds.put(R.id.im_right_second, 19);
    sViewsWithIds.put(R.id.viewDelete, 20);
    sViewsWithIds.put(R.id.left_view, 21);
    sViewsWithIds.put(R.id.im_left_first, 22);
    sViewsWithIds.put(R.id.im_left_second, 23);
    sViewsWithIds.put(R.id.v_line_bottom, 24);
  }

  private final RelativeLayout boundRoot;

  private long dirtyFlags = -1L;

  public ThreadMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 25 covers slot 0 for the root plus the 24 mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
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

  private ThreadMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the superclass parameters, not the slots: the avatar at slot 7 comes first,
    // the swipe menu at slot 1 is eighteenth, and the delete container at slot 20 is last.
    super(bindingComponent, root, 0, (CircleImageView) bindings[7],(ImageView) bindings[8],(ImageView) bindings[5],(ImageView) bindings[3],(ImageView) bindings[4],(ImageView) bindings[15],(ImageView) bindings[22],(ImageView) bindings[23],(ImageView) bindings[14],(ImageView) bindings[18],(ImageView) bindings[19],(AppCompatImageView) bindings[16],(LinearLayout) bindings[21],(LinearLayout) bindings[13],(RelativeLayout) bindings[6],(RelativeLayout) bindings[2],(LinearLayout) bindings[17],(SwipeLayout) bindings[1],(AppleTextView) bindings[10],(AppleTextView) bindings[12],(AppleTextView) bindings[9],(AppleTextView) bindings[11],(View) bindings[24],(FrameLayout) bindings[20]);
    // attach root
    this.boundRoot = (RelativeLayout) bindings[0];
    // Removes the layout marker the inflater left on the root before setRootTag stores this
    // binding on it.
    this.boundRoot.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id is refused because no variables exist; data reaches the row only through the public
    // view fields.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
