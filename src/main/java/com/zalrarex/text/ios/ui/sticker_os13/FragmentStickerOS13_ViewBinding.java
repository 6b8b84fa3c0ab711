/*
 * Binds the nine views of FragmentStickerOS13's layout to its package-visible fields and clears
 * them on unbind. The fragment's bindViews returns this binding through ButterKnife.bind, and the
 * holder of that Unbinder releases the views by calling unbind; after that the fragment's view
 * fields are null, so code that touches them must not run until the views are bound again.
 */
package com.zalrarex.text.ios.ui.sticker_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class FragmentStickerOS13_ViewBinding implements Unbinder {
  private FragmentStickerOS13 target;

  @UiThread
  public FragmentStickerOS13_ViewBinding(FragmentStickerOS13 target, View source) {
    this.target = target;

    // Each id must be in the fragment's layout with the given type, or the lookup throws an
    // exception naming the field; the ProgressBar is bound under img_progress.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name_sticker, "field 'txtName'", TextView.class);
    target.txtNameDes = Utils.findRequiredViewAsType(source, R.id.txt_name_des, "field 'txtNameDes'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_icon, "field 'recyclerView'", RecyclerView.class);
    target.imgThumbSticker = Utils.findRequiredViewAsType(source, R.id.img_thumb_sticker, "field 'imgThumbSticker'", ImageView.class);
    target.linearDownload = Utils.findRequiredViewAsType(source, R.id.linear_download, "field 'linearDownload'", LinearLayout.class);
    target.linearShowDownload = Utils.findRequiredViewAsType(source, R.id.linear_show_download, "field 'linearShowDownload'", LinearLayout.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.imgProgress = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'imgProgress'", ProgressBar.class);
    target.txtDownload = Utils.findRequiredViewAsType(source, R.id.txt_download, "field 'txtDownload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStickerOS13 target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtNameDes = null;
    target.recyclerView = null;
    target.imgThumbSticker = null;
    target.linearDownload = null;
    target.linearShowDownload = null;
    target.imgDownload = null;
    target.imgProgress = null;
    target.txtDownload = null;
  }
}
