/*
 * Receives the loaded theme list from ThemePresenter.
 */
package themes;

import com.zalrarex.text.ios.model_os13.ThemeFileOS13;

import java.util.ArrayList;

import app.base.BaseView;

public interface ThemeView extends BaseView {
    void showThemes(ArrayList<ThemeFileOS13> themeFiles);
}
