/*
 * Recycler row showing a contact's name and number, styled once with the current theme text style
 * when the holder is created.
 */
package com.zalrarex.text.ios.ui.message_os13.newmessage_os13.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.manager.ThemeManager;
import com.zalrarex.text.ios.model.ContactItem;

public class ContactViewHolder extends RecyclerView.ViewHolder{

    TextView tvName;
    TextView tvNumber;
    public ContactViewHolder(View itemView) {
        super(itemView);
        // Binding has to come before the style calls, which would otherwise receive null views.
        ButterKnife.bind(this, itemView);
        ThemeManager.getInstance().applyTextStyle(ThemeManager.getInstance().getTextStyle(), new TextView[]{tvName});
        ThemeManager.getInstance().applyTextStyle(ThemeManager.getInstance().getTextStyle(), new TextView[]{tvNumber});
    }

    /**
     * Only the text is set here, and the styling stays as applied in the constructor.
     */
    public void bindData(final ContactItem data) {
        tvName.setText(data.getName());
        tvNumber.setText(data.getNumber());
    }
}
