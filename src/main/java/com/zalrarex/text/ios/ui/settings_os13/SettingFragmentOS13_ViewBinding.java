/*
 * Fills SettingFragmentOS13's package-visible view fields by looking each one up by id in the
 * fragment's root view and casting it to the field's type, and sets them all back to null on
 * unbind. ButterKnife.bind, called from the fragment's bind method, finds this class by the target
 * class name plus "_ViewBinding" and returns it as the Unbinder.
 */
package com.zalrarex.text.ios.ui.settings_os13;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class SettingFragmentOS13_ViewBinding implements Unbinder {
    private SettingFragmentOS13 target;

    @UiThread
    public SettingFragmentOS13_ViewBinding(SettingFragmentOS13 target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
        // from the layout or belongs to another view type. The layout must therefore contain all
        // thirteen of these views.
        target.layoutBack = Utils.findRequiredViewAsType(source, R.id.llTabContentBack, "field 'layoutBack'", RelativeLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imgBack'", ImageView.class);
        target.txtBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'txtBack'", TextView.class);
        target.txtMes = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txtMes'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.tvTabTitle, "field 'txtTitle'", TextView.class);
        target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_main, "field 'imageBg'", ImageView.class);
        target.txtNumberPhone = Utils.findRequiredViewAsType(source, R.id.txt_number_phone, "field 'txtNumberPhone'", TextView.class);
        target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txtDetail'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_settings, "field 'recyclerView'", RecyclerView.class);
        target.layoutAcc = Utils.findRequiredViewAsType(source, R.id.layout_account, "field 'layoutAcc'", TableRow.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imgAvatar'", ImageView.class);
        target.linearLayoutStatus = Utils.findRequiredViewAsType(source, R.id.linear_layout_status, "field 'linearLayoutStatus'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragmentOS13 target = this.target;
        // Only the first unbind succeeds. The target is detached before its fields are nulled, so
        // afterwards the fragment holds no references to the destroyed views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutBack = null;
        target.imgBack = null;
        target.txtBack = null;
        target.txtMes = null;
        target.appBarLayout = null;
        target.txtTitle = null;
        target.imageBg = null;
        target.txtNumberPhone = null;
        target.txtDetail = null;
        target.recyclerView = null;
        target.layoutAcc = null;
        target.imgAvatar = null;
        target.linearLayoutStatus = null;
    }
}
