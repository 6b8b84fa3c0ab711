/*
 * A BaseView contract that adds applyTheme taking a ThemeModelOS13, plus a refresh call.
 */
package theme;

import com.zalrarex.text.ios.model_os13.ThemeModelOS13;

import app.base.BaseView;

public interface ThemeView extends BaseView {
    void applyTheme(ThemeModelOS13 theme);
    void refresh();
}
