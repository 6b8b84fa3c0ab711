/*
 * Binds and releases the one text view of a font row holder. The constructor finds the view in the
 * inflated row by id and stores it on the holder. unbind clears both the holder's field and this
 * object's reference to the holder.
 */
package com.zalrarex.text.ios.ui.settings_os13.font_os13.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class FontAdapter$FontViewHolder_ViewBinding implements Unbinder {
   private FontAdapter.FontViewHolder target;

   @UiThread
   public FontAdapter$FontViewHolder_ViewBinding(FontAdapter.FontViewHolder target, View source) {
      this.target = target;
      target.txtNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_nameLeft, "field 'txtNameLeft'", TextView.class);
   }

   @CallSuper
   @Override
   public void unbind() {
      FontAdapter.FontViewHolder target = this.target;
      // A second unbind finds the reference already cleared and throws instead of clearing again.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.txtNameLeft = null;
      }
   }
}
