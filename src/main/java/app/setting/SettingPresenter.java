package app.setting;

import android.content.Context;

import app.base.BasePresenter;
import app.sms.SmsThreadManager;

import com.zalrarex.text.ios.model_os13.SettingModelOS13;

import java.util.ArrayList;

import disposables.c_2;

public class SettingPresenter extends BasePresenter<SettingsCallback> {
    public SettingPresenter(SmsThreadManager smsThreadManager) {
        super(smsThreadManager);
    }

    /**
     * Results reach the view only while one is attached. After detachView, both results and errors
     * are dropped.
     */
    public void loadSettings(Context context) {
        dataManager.getSettings(context)
                .a(new q9.f_2<ArrayList<SettingModelOS13>>() {
                    @Override
                    public void onSuccess(ArrayList<SettingModelOS13> settings) {
                        if (getView() != null) {
                            getView().onSettingsLoaded(settings);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getView() != null) {
                            getView().showError(throwable.toString());
                        }
                    }

                    // The subscription is passed to the presenter's disposables rather than kept
                    // here.
                    @Override
                    public void a(c_2 disposable) {
                        disposables.d(disposable);
                    }
                });
    }
}
