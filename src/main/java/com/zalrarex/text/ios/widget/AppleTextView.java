package com.zalrarex.text.ios.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalrarex.text.ios.util.font.FontLoader;

/**
 * A TextView drawn in the app's iOS font. The style the layout asks for (bold, italic) is kept.
 */
public class AppleTextView extends AppCompatTextView {

    public AppleTextView(Context context) {
        super(context);
        applyAppFont(this);
    }

    public AppleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAppFont(this);
    }

    public AppleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAppFont(this);
    }

    /**
     * Shared by the app's text widgets. A missing font leaves the system font in place.
     */
    static void applyAppFont(android.widget.TextView view) {
        if (view.isInEditMode()) {
            return;
        }
        Typeface typeface = FontLoader.getTypeface(view.getContext(), "ios_11_medium.ttf");
        if (typeface != null) {
            Typeface current = view.getTypeface();
            view.setTypeface(typeface, current != null ? current.getStyle() : Typeface.NORMAL);
        }
    }
}
