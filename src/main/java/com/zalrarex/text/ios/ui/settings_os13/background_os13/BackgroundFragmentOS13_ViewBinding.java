/*
 * Connects BackgroundFragmentOS13 to its layout: the constructor finds sixteen views by id and
 * assigns each to the matching fragment field, and unbind clears them again. The fragment gets
 * this object back from ButterKnife.bind in bindViews, so its fields hold views only between that
 * call and unbind. Each lookup throws if the id is absent from the inflated view or the view has
 * another type, so the layout must contain all sixteen.
 */
package com.zalrarex.text.ios.ui.settings_os13.background_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class BackgroundFragmentOS13_ViewBinding implements Unbinder {
    private BackgroundFragmentOS13 target;

    @UiThread
    public BackgroundFragmentOS13_ViewBinding(BackgroundFragmentOS13 backgroundFragmentOS13, View view) {
        this.target = backgroundFragmentOS13;
        // The back control's id is llTabContentBack, the same id onClick switches on to go back.
        backgroundFragmentOS13.layoutBack = Utils.findRequiredViewAsType(view, R.id.llTabContentBack, "field 'layoutBack'", RelativeLayout.class);
        backgroundFragmentOS13.imgBack = Utils.findRequiredViewAsType(view, R.id.im_back, "field 'imgBack'", ImageView.class);
        backgroundFragmentOS13.txtBack = Utils.findRequiredViewAsType(view, R.id.tv_back, "field 'txtBack'", TextView.class);
        backgroundFragmentOS13.txtTitle = Utils.findRequiredViewAsType(view, R.id.tvTabTitle, "field 'txtTitle'", TextView.class);
        backgroundFragmentOS13.imageBg = Utils.findRequiredViewAsType(view, R.id.image_main, "field 'imageBg'", ImageView.class);
        // tv_save is both bound here and matched in onClick to trigger saving.
        backgroundFragmentOS13.txtSave = Utils.findRequiredViewAsType(view, R.id.tv_save, "field 'txtSave'", TextView.class);
        backgroundFragmentOS13.seekBlur = Utils.findRequiredViewAsType(view, R.id.seekBlur, "field 'seekBlur'", SeekBar.class);
        backgroundFragmentOS13.seekBarBrightness = Utils.findRequiredViewAsType(view, R.id.seek_brightness, "field 'seekBarBrightness'", SeekBar.class);
        backgroundFragmentOS13.tbBrightness = Utils.findRequiredViewAsType(view, R.id.tb_brightness, "field 'tbBrightness'", TableRow.class);
        backgroundFragmentOS13.trBlur = Utils.findRequiredViewAsType(view, R.id.tr_blur, "field 'trBlur'", TableRow.class);
        backgroundFragmentOS13.txtDefault = Utils.findRequiredViewAsType(view, R.id.txt_default, "field 'txtDefault'", TextView.class);
        backgroundFragmentOS13.recyclerViewGallery = Utils.findRequiredViewAsType(view, R.id.recycler_view_gallery, "field 'recyclerViewGallery'", RecyclerView.class);
        // shadow_image is the preview that loadBackground and onColorClick draw into.
        backgroundFragmentOS13.imageShadow = Utils.findRequiredViewAsType(view, R.id.shadow_image, "field 'imageShadow'", ImageView.class);
        backgroundFragmentOS13.imgMessage = Utils.findRequiredViewAsType(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
        backgroundFragmentOS13.cardView = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'cardView'", CardView.class);
        // layout_main is the view passed to the interstitial ad call in setupContent.
        backgroundFragmentOS13.layouMain = Utils.findRequiredViewAsType(view, R.id.layout_main, "field 'layouMain'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing it, so the fields can still be reset; a second
        // call finds null and throws IllegalStateException.
        BackgroundFragmentOS13 backgroundFragmentOS13 = this.target;
        if (backgroundFragmentOS13 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every field drops the fragment's references to the views; after this, any
        // fragment method shown here that touches them would throw NullPointerException.
        backgroundFragmentOS13.layoutBack = null;
        backgroundFragmentOS13.imgBack = null;
        backgroundFragmentOS13.txtBack = null;
        backgroundFragmentOS13.txtTitle = null;
        backgroundFragmentOS13.imageBg = null;
        backgroundFragmentOS13.txtSave = null;
        backgroundFragmentOS13.seekBlur = null;
        backgroundFragmentOS13.seekBarBrightness = null;
        backgroundFragmentOS13.tbBrightness = null;
        backgroundFragmentOS13.trBlur = null;
        backgroundFragmentOS13.txtDefault = null;
        backgroundFragmentOS13.recyclerViewGallery = null;
        backgroundFragmentOS13.imageShadow = null;
        backgroundFragmentOS13.imgMessage = null;
        backgroundFragmentOS13.cardView = null;
        backgroundFragmentOS13.layouMain = null;
    }
}
