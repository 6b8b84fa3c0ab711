// Stand-in for BlurLockView (com.nightonke.blurlockview.BlurLockView): a passcode screen - title, entry dots and a
// digit keypad; a full-length entry goes to the OnPasswordInputListener. No background blur here.
package com.nightonke.blurlockview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * correctPassword is stored but never compared, so each full entry goes to the single
 * onPasswordInput callback, where the library checks it and calls its correct, incorrect or input
 * callback.
 */
public class BlurLockView extends LinearLayout {

    public interface OnPasswordInputListener {
        /** Called once the entry reaches the password length, with the whole entry. */
        void onPasswordInput(String password);
    }

    private final TextView titleView;
    private final TextView dotsView;
    private final Button leftButton;
    private final Button rightButton;
    private final Button[] digitButtons = new Button[10];
    private final StringBuilder entry = new StringBuilder();
    private int passwordLength = 4;
    private String correctPassword;
    private Password type = Password.NUMBER;
    private OnPasswordInputListener onPasswordInputListener;

    public BlurLockView(Context context) {
        this(context, null);
    }

    public BlurLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);
        dotsView = new TextView(context);
        dotsView.setGravity(Gravity.CENTER);
        addView(dotsView);
        GridLayout keypad = new GridLayout(context);
        keypad.setColumnCount(3);
        for (int i = 1; i <= 9; i++) keypad.addView(digitButton(context, i));
        leftButton = new Button(context);
        keypad.addView(leftButton);
        keypad.addView(digitButton(context, 0));
        rightButton = new Button(context);
        rightButton.setOnClickListener(v -> {
            if (entry.length() > 0) {
                entry.deleteCharAt(entry.length() - 1);
                showDots();
            }
        });
        keypad.addView(rightButton);
        addView(keypad);
        showDots();
    }

    private Button digitButton(Context context, int digit) {
        Button button = new Button(context);
        button.setText(String.valueOf(digit));
        button.setOnClickListener(v -> onDigit(digit));
        digitButtons[digit] = button;
        return button;
    }

    private void onDigit(int digit) {
        if (entry.length() >= passwordLength) return;
        entry.append(digit);
        showDots();
        if (entry.length() == passwordLength && onPasswordInputListener != null) {
            onPasswordInputListener.onPasswordInput(entry.toString());
        }
    }

    private void showDots() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < passwordLength; i++) dots.append(i < entry.length() ? '\u25CF' : '\u25CB');
        dotsView.setText(dots);
    }

    /** Empties the entry. */
    public void clear() {
        entry.setLength(0);
        showDots();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftButton(String text) {
        leftButton.setText(text);
    }

    public void setRightButton(String text) {
        rightButton.setText(text);
    }

    public void setTypeface(Typeface typeface) {
        titleView.setTypeface(typeface);
        dotsView.setTypeface(typeface);
        leftButton.setTypeface(typeface);
        rightButton.setTypeface(typeface);
        for (Button button : digitButtons) button.setTypeface(typeface);
    }

    public void setPasswordLength(int passwordLength) {
        this.passwordLength = passwordLength;
        clear();
    }

    public void setCorrectPassword(String correctPassword) {
        this.correctPassword = correctPassword;
    }

    /**
     * hasAnimation is ignored and a TEXT type keeps the digit keypad, where the library switches
     * keyboards, with an optional animation.
     */
    public void setType(Password type, boolean hasAnimation) {
        this.type = type;
        clear();
    }

    public void setOnPasswordInputListener(OnPasswordInputListener listener) {
        this.onPasswordInputListener = listener;
    }
}
