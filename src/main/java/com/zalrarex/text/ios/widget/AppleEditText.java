/*
 * Each constructor calls the shared AppleTextView.applyAppFont after the superclass has read the
 * layout attributes, so the app typeface replaces the family while the layout's bold or italic
 * style is kept.
 */
package com.zalrarex.text.ios.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText drawn in the app's iOS font, like AppleTextView.
 */
public class AppleEditText extends AppCompatEditText {

    public AppleEditText(Context context) {
        super(context);
        AppleTextView.applyAppFont(this);
    }

    public AppleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppleTextView.applyAppFont(this);
    }

    public AppleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppleTextView.applyAppFont(this);
    }
}
