/*
 * Connects the sound settings fragment to the views in its layout. The constructor looks up twelve
 * views by id and writes each into the matching fragment field. unbind sets all of those fields
 * back to null. findRequiredViewAsType fails with an exception if an id is missing from the layout
 * or its view has another type, so a layout change that drops any of these ids breaks binding.
 */
package com.zalrarex.text.ios.ui.settings_os13.sound_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class SoundFragmentOS13_ViewBinding implements Unbinder {
   private SoundFragmentOS13 target;

   @UiThread
   public SoundFragmentOS13_ViewBinding(SoundFragmentOS13 target, View source) {
      this.target = target;
      target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_main, "field 'imageBg'", ImageView.class);
      target.txtBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'txtBack'", TextView.class);
      target.imgBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imgBack'", ImageView.class);
      // The fragment's onClick dispatches on R.id.llTabContentBack, so this id must stay the same
      // as the one the back row uses.
      target.layoutBack = Utils.findRequiredViewAsType(source, R.id.llTabContentBack, "field 'layoutBack'", RelativeLayout.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_sound, "field 'recyclerView'", RecyclerView.class);
      target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", RelativeLayout.class);
      target.layoutEnableSound = Utils.findRequiredViewAsType(source, R.id.layout_enable_sound, "field 'layoutEnableSound'", TableRow.class);
      // Also matched by id in the fragment's onClick to toggle sound.
      target.imageEnableSound = Utils.findRequiredViewAsType(source, R.id.image_enable_sound, "field 'imageEnableSound'", ImageView.class);
      target.txtSound = Utils.findRequiredViewAsType(source, R.id.txt_sound, "field 'txtSound'", TextView.class);
      // The view with id txt_message fills the field named txtTitleSound.
      target.txtTitleSound = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtTitleSound'", TextView.class);
      target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
      target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tvTabTitle, "field 'txtTitle'", TextView.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      SoundFragmentOS13 target = this.target;
      // A second unbind throws, so each binding can be released only once.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The reference is cleared before the fields, so a repeated unbind call hits the check
         // above rather than touching the fragment.
         this.target = null;
         target.imageBg = null;
         target.txtBack = null;
         target.imgBack = null;
         target.layoutBack = null;
         target.recyclerView = null;
         target.layoutMain = null;
         target.layoutEnableSound = null;
         target.imageEnableSound = null;
         target.txtSound = null;
         target.txtTitleSound = null;
         target.appBarLayout = null;
         target.txtTitle = null;
      }
   }
}
