/*
 * View callback that receives the loaded list of setting items.
 */
package app.setting;

import com.zalrarex.text.ios.model_os13.SettingModelOS13;

import java.util.ArrayList;

import app.base.BaseView;

public interface SettingsCallback extends BaseView {
    void onSettingsLoaded(ArrayList<SettingModelOS13> items);
}
