/*
 * A RelativeLayout used as a switchable panel that hands its sizing and visibility to a
 * PanelLayoutHelper created in every constructor. onMeasure lets the helper replace both measure
 * specs before normal measurement, and setVisibility reaches the framework only when the helper
 * does not claim the change. The VisibilityController methods forward to the helper, except show,
 * which sets VISIBLE on the superclass directly. All overrides but show read the helper, so it has
 * to be set before the first measure or visibility call.
 */
package com.zalrarex.text.ios.widget.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.visibility.VisibilityController;

import app.keyboard.panel.PanelLayoutHelper;

public class KPSwitchPanelRelativeLayout extends RelativeLayout implements VisibilityController {

    private PanelLayoutHelper panelHelper;

    public KPSwitchPanelRelativeLayout(Context context) {
        super(context);
        initPanelHelper(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measurePanel returns a two-element array, width spec then height spec, which replace the
        // specs the parent offered.
        int[] mDeterminedSize = panelHelper.measurePanel(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(mDeterminedSize[0], mDeterminedSize[1]);
    }

    @Override
    public void setVisibility(int visibility) {
        // A true result means the helper dealt with the request, so the view's own visibility is
        // left unchanged.
        if (panelHelper.handleVisibility(visibility)) return;
        super.setVisibility(visibility);
    }

    public KPSwitchPanelRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPanelHelper(attrs);
    }

    public KPSwitchPanelRelativeLayout(Context context, AttributeSet attrs,
                                       int defStyle) {
        super(context, attrs, defStyle);
        initPanelHelper(attrs);
    }

    private void initPanelHelper(AttributeSet attrs) {
        panelHelper = new PanelLayoutHelper(this, attrs);
    }

    @Override
    public boolean canShow() {
        return panelHelper.canShow();
    }

    @Override
    public void hide() {
        panelHelper.hide();
    }

    // Makes the panel visible directly, bypassing the helper's visibility handling.
    @Override
    public void show() {
        super.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isVisible() {
        return panelHelper.isVisible();
    }

    public void setIgnoreRecommendHeight(boolean should) {
        panelHelper.setIgnoreRecommendHeight(should);
    }
}
