/*
 * Fills one settings row from a SettingItem: its name, its icon and a trailing control chosen by
 * the item's type. The constructor binds the views through ButterKnife before setting the name
 * color from ThemeManager, because the text view is still null until binding. bind can be called
 * again on a recycled holder and resets only what each branch touches.
 */
package com.zalrarex.text.ios.ui.settings_os13.adapter_os13.viewholder;

import android.annotation.SuppressLint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.manager.ThemeManager;
import com.zalrarex.text.ios.model.SettingItem;
import com.zalrarex.text.ios.prefs.PrefsManager;
import com.zalrarex.text.ios.utils.BubbleDrawableFactory;

public class SettingViewHolderOS13 extends RecyclerView.ViewHolder {
    TextView txtNameSetting;
    ImageView imgIcon;
    ImageView imgIconNext;
    ImageView imgIconSwitch;
    View viewDivider;
    TextView txtTimeSendSMS;

    public SettingViewHolderOS13(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        ThemeManager.getInstance().setTextColor(ThemeManager.getInstance().getTextColor(), new TextView[]{txtNameSetting});
    }

    @SuppressLint("SetTextI18n")
    public void bind(SettingItem settingItem, boolean showDivider) {
        // The divider is colored only when asked; with false it keeps whatever background it
        // already has.
        if (showDivider) {
            viewDivider.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.color_divider_black));
        }
        txtNameSetting.setText(settingItem.getName());
        imgIcon.setImageResource(BubbleDrawableFactory.getDrawableId(settingItem.getIcon(), itemView.getContext()));
        // 8 is View.GONE; the time label is hidden here so that only type 3 shows it again.
        txtTimeSendSMS.setVisibility(8);
        // Types: 0 has no trailing control, 1 shows a switch image for the checked state, 2 shows
        // a forward arrow, and 3 shows the send-as-SMS delay text. Any other type leaves the
        // switch and arrow as a previous bind left them.
        switch (settingItem.getType()) {
            case 0:
                imgIconSwitch.setVisibility(View.GONE);
                imgIconNext.setVisibility(View.GONE);
                return;
            case 1:
                imgIconSwitch.setVisibility(View.VISIBLE);
                imgIconNext.setVisibility(View.GONE);
                if (settingItem.isChecked()) {
                    imgIconSwitch.setImageResource(R.drawable.switch_on);
                    return;
                } else {
                    imgIconSwitch.setImageResource(R.drawable.switch_off);
                    return;
                }
            case 2:
                imgIconSwitch.setVisibility(View.GONE);
                imgIconNext.setVisibility(View.VISIBLE);
                return;
            case 3:
                imgIconSwitch.setVisibility(View.GONE);
                imgIconNext.setVisibility(View.GONE);
                txtTimeSendSMS.setVisibility(View.VISIBLE);
                // The delay comes from preferences and defaults to 30; a value of 0 reads "OFF",
                // and for example 15 reads "15 minutes".
                int value = PrefsManager.getInstance(AppController.getContext()).getInt("key_time_send_as_sms", 30);
                if (value == 0) {
                    txtTimeSendSMS.setText("OFF");
                    return;
                } else {
                    txtTimeSendSMS.setText(value + " minutes");
                    return;
                }
            default:
                return;
        }
    }
}
