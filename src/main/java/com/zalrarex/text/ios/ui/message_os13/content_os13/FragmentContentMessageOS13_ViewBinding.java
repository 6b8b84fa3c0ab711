/*
 * Binds the single-conversation fragment's views. The constructor first lets the base fragment's
 * binding fill the inherited fields, then assigns nine fields of its own from ids in the same root
 * view. unbind clears those nine fields and then defers to the base binding, so a full unbind
 * clears the fields of both levels in one call.
 */
package com.zalrarex.text.ios.ui.message_os13.content_os13;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.a.a_2;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.message_os13.MessageBaseFragment_ViewBinding;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;

public class FragmentContentMessageOS13_ViewBinding extends MessageBaseFragment_ViewBinding {
  /**
   * Kept separately from the base binding's own reference so this level can detect a repeated
   * unbind by itself.
   */
  private FragmentContentMessageOS13 target;

  @UiThread
  public FragmentContentMessageOS13_ViewBinding(FragmentContentMessageOS13 target, View source) {
    // Runs first so the inherited views are already set before this level's fields are filled.
    super(target, source);

    this.target = target;

    target.linearBack = a_2.b(source, R.id.llTabContentBack, "field 'linearBack'", LinearLayout.class);
    target.imgBack = a_2.b(source, R.id.im_back, "field 'imgBack'", ImageView.class);
    target.txtBack = a_2.b(source, R.id.tv_back, "field 'txtBack'", TextView.class);
    target.imgTabContent = a_2.b(source, R.id.imTabContent, "field 'imgTabContent'", ImageView.class);
    target.txtNameContent = a_2.b(source, R.id.tvTabContent, "field 'txtNameContent'", TextView.class);
    target.imageMain = a_2.b(source, R.id.image_main, "field 'imageMain'", ImageView.class);
    target.relativeToolbar = a_2.b(source, R.id.toolbar_content, "field 'relativeToolbar'", RelativeLayout.class);
    target.wxSwipeBackLayout = a_2.b(source, R.id.wx_swipe_back, "field 'wxSwipeBackLayout'", WxSwipeBackLayout.class);
    target.relativeAvatar = a_2.b(source, R.id.relative_avatar, "field 'relativeAvatar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentContentMessageOS13 target = this.target;
    // A repeated unbind throws here, before any field or the base binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearBack = null;
    target.imgBack = null;
    target.txtBack = null;
    target.imgTabContent = null;
    target.txtNameContent = null;
    target.imageMain = null;
    target.relativeToolbar = null;
    target.wxSwipeBackLayout = null;
    target.relativeAvatar = null;

    // Base fields are cleared last, after this level's fields, and only once because of the check
    // above.
    super.unbind();
  }
}
