/*
 * Tab bar that gives each tab a minimum width of the screen width divided by the tab count, so the
 * tabs share the full width evenly, and that swallows long presses on tabs.
 */
package com.zalrarex.text.ios.ui.settings_os13.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true marks the long click as handled, so a tab shows no default long-press
     * response.
     */
    private static boolean consumeLongClick(View v) {
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup viewGroup = ((ViewGroup) getChildAt(0));
        int tabCount = viewGroup.getChildCount();
        if (tabCount != 0) {
            // Integer division drops the remainder: on a 1080 px wide screen, 4 tabs get 270 px
            // each and 7 tabs get 154 px.
            int widthTab = getContext().getResources().getDisplayMetrics().widthPixels / tabCount;
            for (int i = 0; i < tabCount; i++) {

                View viewChild = viewGroup.getChildAt(i);
                viewChild.setMinimumWidth(widthTab);
                viewChild.setOnLongClickListener(v -> consumeLongClick(v));

            }
        }
        // The minimum widths are set before super measures, so this same pass already uses them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
