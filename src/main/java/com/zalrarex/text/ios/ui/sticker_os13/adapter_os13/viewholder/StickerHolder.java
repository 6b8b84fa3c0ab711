/*
 * Keeps one RecyclerView row's icon view, which ButterKnife fills through the matching binding
 * class during construction.
 */
package com.zalrarex.text.ios.ui.sticker_os13.adapter_os13.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class StickerHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so that binding class can assign it.
     */
    ImageView imgIcon;

    public StickerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public ImageView getImgIcon() {
        return imgIcon;
    }
}
