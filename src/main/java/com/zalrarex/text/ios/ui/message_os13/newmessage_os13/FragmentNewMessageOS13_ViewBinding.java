/*
 * Binds the new-message fragment's views. The constructor lets the base fragment's binding fill
 * the inherited fields first, then assigns eight fields of its own, including both recycler views,
 * from ids in the same root view. unbind reverses this: it nulls these eight fields and then calls
 * the base binding's unbind.
 */
package com.zalrarex.text.ios.ui.message_os13.newmessage_os13;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.a.a_2;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.message_os13.MessageBaseFragment_ViewBinding;

public class FragmentNewMessageOS13_ViewBinding extends MessageBaseFragment_ViewBinding {
  private FragmentNewMessageOS13 target;

  @UiThread
  public FragmentNewMessageOS13_ViewBinding(FragmentNewMessageOS13 target, View source) {
    // Inherited views are bound first, so they are set before this level's fields.
    super(target, source);

    this.target = target;

    target.recyclerViewContact = a_2.b(source, R.id.listViewContact, "field 'recyclerViewContact'", RecyclerView.class);
    target.imageMain = a_2.b(source, R.id.image_main, "field 'imageMain'", ImageView.class);
    target.tvCancel = a_2.b(source, R.id.tvTabNewCancel, "field 'tvCancel'", TextView.class);
    target.txtNewTitle = a_2.b(source, R.id.tv_new_title, "field 'txtNewTitle'", TextView.class);
    target.recyclerViewAddContact = a_2.b(source, R.id.recycler_view_add_contact, "field 'recyclerViewAddContact'", RecyclerView.class);
    target.txtNewTo = a_2.b(source, R.id.tv_new_to, "field 'txtNewTo'", TextView.class);
    target.imgAddContact = a_2.b(source, R.id.img_add_contact, "field 'imgAddContact'", ImageView.class);
    target.relativeToolBar = a_2.b(source, R.id.relative_tool_bar, "field 'relativeToolBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentNewMessageOS13 target = this.target;
    // Repeated unbind throws before any field or the base binding is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContact = null;
    target.imageMain = null;
    target.tvCancel = null;
    target.txtNewTitle = null;
    target.recyclerViewAddContact = null;
    target.txtNewTo = null;
    target.imgAddContact = null;
    target.relativeToolBar = null;

    // The base binding is cleared last, after this level's own fields are nulled.
    super.unbind();
  }
}
