/*
 * Reuses AppleEditText's font setup, then each constructor runs init so the field stays on a
 * single line of plain text and the keyboard's action key is set to search.
 */
package com.zalrarex.text.ios.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

/**
 * The one-line search field of the conversation list: the keyboard shows a search key.
 */
public class AppleEditSearch extends AppleEditText {

    public AppleEditSearch(Context context) {
        super(context);
        init();
    }

    public AppleEditSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppleEditSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
