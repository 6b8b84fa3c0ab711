package com.zalrarex.text.ios.ui.settings_os13.swipe.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Preview of the buttons a conversation row shows when swiped to the left, with the same action
 * codes as ViewSwipeLeft.
 */
public class ViewSwipeRight extends LinearLayout {
    private final ImageView firstButton;
    private final ImageView secondButton;

    public ViewSwipeRight(Context context) {
        this(context, null);
    }

    public ViewSwipeRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        firstButton = ViewSwipeLeft.addButton(this);
        secondButton = ViewSwipeLeft.addButton(this);
    }

    public void setRightFirst(int option) {
        ViewSwipeLeft.showOption(firstButton, option);
    }

    public void setRightSecond(int option) {
        ViewSwipeLeft.showOption(secondButton, option);
    }
}
