/*
 * Binds the title text and tick image of one sound row holder by id, and unbind sets both holder
 * fields and this object's holder reference back to null. unbind may run only once, because a
 * second call finds the reference cleared and throws.
 */
package com.zalrarex.text.ios.ui.settings_os13.sound_os13.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class SoundAdapter$ViewHolder_ViewBinding implements Unbinder {
   private SoundAdapter.ViewHolder target;

   @UiThread
   public SoundAdapter$ViewHolder_ViewBinding(SoundAdapter.ViewHolder target, View source) {
      this.target = target;
      target.txtSound = Utils.findRequiredViewAsType(source, R.id.txt_title_sound, "field 'txtSound'", TextView.class);
      target.imageTick = Utils.findRequiredViewAsType(source, R.id.image_tick, "field 'imageTick'", ImageView.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      SoundAdapter.ViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.txtSound = null;
         target.imageTick = null;
      }
   }
}
