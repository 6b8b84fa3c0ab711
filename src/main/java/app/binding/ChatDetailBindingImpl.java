/*
 * Builds the chat detail binding from an inflated view tree: mapBindings fills a 33-slot array
 * from the include table and the id table, the private constructor casts each slot into the
 * parent's fields, and the included compose binding is registered as a child. The layout binds no
 * variables, so each rebind only clears this binding's dirty flag and then runs the child's
 * pending bindings; invalidateAll and hasPendingBindings also forward to the child, so this
 * binding counts as dirty while either it or the child is.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.R;

public class ChatDetailBindingImpl extends ChatDetailBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the same 33 slots that mapBindings allocates below.
    sIncludes = new ViewDataBinding.IncludedLayouts(33);
    // layout_send_message is included inside view 1 and bound at index 2
    sIncludes.setIncludes(1, new String[]{"layout_send_message"}, new int[]{2}, new int[]{R.layout.layout_send_message});
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 3 to 32; slot 0 is the root, slot 1 the ConstraintLayout holding the include
    // and slot 2 the included binding.
    sViewsWithIds.put(R.id.rl_container, 3);
    sViewsWithIds.put(R.id.cv_radius, 4);
    sViewsWithIds.put(R.id.image_main, 5);
    sViewsWithIds.put(R.id.relative_tool_bar, 6);
    sViewsWithIds.put(R.id.rlTabTop, 7);
    sViewsWithIds.put(R.id.rl_detail, 8);
    sViewsWithIds.put(R.id.llTabContentBack, 9);
    sViewsWithIds.put(R.id.im_back, 10);
    sViewsWithIds.put(R.id.tv_back, 11);
    sViewsWithIds.put(R.id.rl_avatar, 12);
    sViewsWithIds.put(R.id.imTabContent, 13);
    sViewsWithIds.put(R.id.im_background_led, 14);
    sViewsWithIds.put(R.id.tvTabContent, 15);
    sViewsWithIds.put(R.id.tv_new_title, 16);
    sViewsWithIds.put(R.id.tvTabNewCancel, 17);
    sViewsWithIds.put(R.id.view, 18);
    sViewsWithIds.put(R.id.rl_contact, 19);
    sViewsWithIds.put(R.id.tv_new_to, 20);
    sViewsWithIds.put(R.id.layout_edit, 21);
    sViewsWithIds.put(R.id.recycler_view_add_contact, 22);
    sViewsWithIds.put(R.id.img_add_contact, 23);
    sViewsWithIds.put(R.id.listViewContact, 24);
    sViewsWithIds.put(R.id.recycler_view_message, 25);
    sViewsWithIds.put(R.id.viewBottom, 26);
    sViewsWithIds.put(R.id.coordinator, 27);
    sViewsWithIds.put(R.id.clMess, 28);
    sViewsWithIds.put(R.id.imLine, 29);
    sViewsWithIds.put(R.id.view_pager, 30);
    sViewsWithIds.put(R.id.viewTouch, 31);
    sViewsWithIds.put(R.id.imExit, 32);
  }

  // Stale state flags for reusing instances
  private long dirtyFlags = -1;

  public ChatDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
  }
  // This is the most specialized constructor
  private ChatDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order must match ChatDetailBinding's constructor: R.id.clMess maps to slot 28 above
    // and bindings[28] is passed first, so that view becomes bottomSheet, while the root in slot 0
    // is passed last as swipeBackLayout.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[27]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[29]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.RelativeLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (MessageComposeBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[24]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (com.zalrarex.text.ios.widget.view.RecyclerViewMessage) bindings[25]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[11]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[16]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[20]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[15]
        , (com.zalrarex.text.ios.widget.AppleTextView) bindings[17]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[26]
        , (com.zalrarex.text.ios.widget.view.MyViewPager) bindings[30]
        , (android.view.View) bindings[31]
        , (com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout) bindings[0]
        );
    // Clears the tags these views carried for mapping; setRootTag must come after, because
    // swipeBackLayout is the root and clearing it later would drop the binding stored there.
    this.layoutOne.setTag(null);
    // Links the included binding to this one as its container.
    setContainedBinding(this.layoutSendMessage);
    this.swipeBackLayout.setTag(null);
    setRootTag(root);
    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero flag marks this binding dirty; the child is invalidated as well so both rebind
        // on the next pass.
        dirtyFlags = 0x2L;
    }
    this.layoutSendMessage.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Reached only when this binding's own flag is clear, so a dirty child alone still reports
    // pending work.
    if (this.layoutSendMessage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    // The child's bindings run after the lock is released, so this binding's monitor is not held
    // during that work.
    ViewDataBinding.executeBindingsOn(this.layoutSendMessage);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist in this layout, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
