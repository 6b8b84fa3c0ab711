/*
 * View contract through which FontPresenter delivers a downloaded typeface.
 */
package app.font;

import android.graphics.Typeface;

import app.base.BaseView;

public interface FontView extends BaseView {
    void setTypeface(Typeface typeface);
}
