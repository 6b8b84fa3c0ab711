/*
 * Builds two equally sized ImageViews in code and restyles each one from an action code.
 * ViewSwipeRight reuses the static addButton and showOption helpers, so both previews size and
 * style their buttons the same way. The buttons show no image until a setter is called.
 */
package com.zalrarex.text.ios.ui.settings_os13.swipe.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrarex.text.ios.R;

/**
 * Preview of the buttons a conversation row shows when swiped to the right: the first and second
 * action side by side. Action codes: 0 none (hidden), 1 notifications, 2 pin, 3 delete.
 */
public class ViewSwipeLeft extends LinearLayout {
    private final ImageView firstButton;
    private final ImageView secondButton;

    public ViewSwipeLeft(Context context) {
        this(context, null);
    }

    public ViewSwipeLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        firstButton = addButton(this);
        secondButton = addButton(this);
    }

    public void setLeftFirst(int option) {
        showOption(firstButton, option);
    }

    public void setLeftSecond(int option) {
        showOption(secondButton, option);
    }

    static ImageView addButton(LinearLayout parent) {
        ImageView button = new ImageView(parent.getContext());
        // Converts 56 dp to pixels: at density 3.0 that is 168 px, and the cast drops any
        // fraction.
        int size = (int) (56 * parent.getResources().getDisplayMetrics().density);
        button.setScaleType(ImageView.ScaleType.CENTER);
        parent.addView(button, new LayoutParams(size, LayoutParams.MATCH_PARENT));
        return button;
    }

    static void showOption(ImageView button, int option) {
        // Codes outside 0 to 3 make the button visible but match no branch, so it keeps whatever
        // it showed before.
        button.setVisibility(option == 0 ? GONE : VISIBLE);
        if (option == 1) {
            // Codes 1 and 2 set a background drawable while code 3 sets a plain colour, so moving
            // from 3 back to 1 replaces the colour with the drawable.
            button.setBackgroundResource(R.drawable.background_button_notification);
            button.setImageResource(R.drawable.icon_hide_noti);
        } else if (option == 2) {
            button.setBackgroundResource(R.drawable.background_button_pin);
            button.setImageResource(R.drawable.ic_pin);
        } else if (option == 3) {
            // iOS system red
            button.setBackgroundColor(0xFFFF3B30);
            button.setImageResource(R.drawable.icon_delete);
        }
    }
}
