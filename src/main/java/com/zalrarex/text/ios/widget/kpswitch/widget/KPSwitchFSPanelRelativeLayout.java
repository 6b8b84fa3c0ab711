/*
 * A RelativeLayout that, from each of its constructors, builds a PanelViewHolder around itself and
 * keeps it in a field, so the holder exists whether the view is inflated from XML or created in
 * code.
 */
package com.zalrarex.text.ios.widget.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.keyboard.panel.PanelViewHolder;

public class KPSwitchFSPanelRelativeLayout extends RelativeLayout{

    private PanelViewHolder helper;

    public KPSwitchFSPanelRelativeLayout(Context context) {
        super(context);
        initHelper();
    }

    public KPSwitchFSPanelRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public KPSwitchFSPanelRelativeLayout(Context context, AttributeSet attrs,
                                         int defStyle) {
        super(context, attrs, defStyle);
        initHelper();
    }

    private void initHelper() {
        helper = new PanelViewHolder(this);
    }
}
