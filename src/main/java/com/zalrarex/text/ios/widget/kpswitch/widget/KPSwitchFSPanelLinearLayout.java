/*
 * A LinearLayout that, from each of its constructors, builds a PanelViewHolder around itself and
 * keeps it in a field, so the holder exists whether the view is inflated from XML or created in
 * code.
 */
package com.zalrarex.text.ios.widget.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.keyboard.panel.PanelViewHolder;

public class KPSwitchFSPanelLinearLayout extends LinearLayout{

    private PanelViewHolder helper;

    public KPSwitchFSPanelLinearLayout(Context context) {
        super(context);
        initHelper();
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public KPSwitchFSPanelLinearLayout(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
        initHelper();
    }

    private void initHelper() {
        helper = new PanelViewHolder(this);
    }
}
