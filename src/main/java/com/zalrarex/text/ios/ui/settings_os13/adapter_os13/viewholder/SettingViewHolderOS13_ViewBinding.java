/*
 * Connects SettingViewHolderOS13 to its row layout. The constructor looks up six views by id and
 * assigns them to the holder's package-visible fields; each lookup throws if the view is missing
 * or has another type. unbind clears the stored target first and then sets every field to null, so
 * calling unbind twice throws IllegalStateException.
 */
package com.zalrarex.text.ios.ui.settings_os13.adapter_os13.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrarex.text.ios.R;

public class SettingViewHolderOS13_ViewBinding implements Unbinder {
    private SettingViewHolderOS13 target;

    @UiThread
    public SettingViewHolderOS13_ViewBinding(SettingViewHolderOS13 settingViewHolder, View view) {
        this.target = settingViewHolder;
        settingViewHolder.txtNameSetting = Utils.findRequiredViewAsType(view, R.id.txt_name_setting, "field 'txtNameSetting'", TextView.class);
        settingViewHolder.imgIcon = Utils.findRequiredViewAsType(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        settingViewHolder.imgIconNext = Utils.findRequiredViewAsType(view, R.id.img_icon_next, "field 'imgIconNext'", ImageView.class);
        settingViewHolder.imgIconSwitch = Utils.findRequiredViewAsType(view, R.id.img_icon_switch, "field 'imgIconSwitch'", ImageView.class);
        // The divider is looked up as a plain View, with no cast to a subclass.
        settingViewHolder.viewDivider = Utils.findRequiredView(view, R.id.view_divider, "field 'viewDivider'");
        settingViewHolder.txtTimeSendSMS = Utils.findRequiredViewAsType(view, R.id.txt_time_send_sms, "field 'txtTimeSendSMS'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingViewHolderOS13 settingViewHolder = this.target;
        if (settingViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeated call hit the null check
        // above.
        this.target = null;
        settingViewHolder.txtNameSetting = null;
        settingViewHolder.imgIcon = null;
        settingViewHolder.imgIconNext = null;
        settingViewHolder.imgIconSwitch = null;
        settingViewHolder.viewDivider = null;
        settingViewHolder.txtTimeSendSMS = null;
    }
}
