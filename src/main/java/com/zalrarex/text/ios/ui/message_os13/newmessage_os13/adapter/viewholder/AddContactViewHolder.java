/*
 * Shows one contact name either highlighted or plain, depending on the item's selected flag. The
 * view fields start null and are filled by bindViews through the matching binding class, so
 * bindData must only run after bindViews.
 */
package com.zalrarex.text.ios.ui.message_os13.newmessage_os13.adapter.viewholder;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model.ContactItem;
import com.zalrarex.text.ios.ui.BaseViewHolder;

public class AddContactViewHolder extends BaseViewHolder<ContactItem> {

    ImageView imgCircle1;
    ImageView imgCircle2;
    TextView txtNameContact;
    TextView txtComma;

    public AddContactViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each branch sets all five view properties, so a recycled holder never keeps styling from the
     * contact it showed before. The selected branch swaps the comma for the two circle images and
     * inverts the blue and white colours.
     */
    public void bindData(ContactItem data) {
        txtNameContact.setText(data.getName());
        if (data.isSelected()) {
            txtComma.setVisibility(View.GONE);
            imgCircle1.setVisibility(View.VISIBLE);
            imgCircle2.setVisibility(View.VISIBLE);
            txtNameContact.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorBlue));
            txtNameContact.setTextColor(Color.WHITE);
        } else {
            txtComma.setVisibility(View.VISIBLE);
            imgCircle1.setVisibility(View.GONE);
            imgCircle2.setVisibility(View.GONE);
            txtNameContact.setBackgroundColor(Color.TRANSPARENT);
            txtNameContact.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorBlue));
        }

    }

    @Override
    public void bindViews() {
        ButterKnife.bind(this, itemView);
    }
}
