/*
 * Loads the settings list from the repository as an RxJava Single and hands the outcome to the
 * attached view: items go to onSettingsLoaded and errors become a toast of the throwable's text.
 */
package app.setting;

import android.content.Context;

import app.base.BasePresenter;
import app.sms.SmsThreadManager;

import com.zalrarex.text.ios.model_os13.SettingModelOS13;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;


public class SettingPresenter extends BasePresenter<SettingsCallback> {
    public SettingPresenter(SmsThreadManager smsThreadManager) {
        super(smsThreadManager);
    }

    public void loadSettings(Context context) {
        repository.getSettings(context)
                .subscribe(new SingleObserver<ArrayList<SettingModelOS13>>() {
                    @Override
                    public void onSuccess(ArrayList<SettingModelOS13> settings) {
                        // Both callbacks check for a view first, since it may be detached by the
                        // time the result arrives.
                        if (getView() != null) {
                            getView().onSettingsLoaded(settings);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (getView() != null) {
                            getView().showToast(throwable.toString());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The disposable is stored in the inherited disposables so the
                        // subscription can be disposed along with the presenter.
                        disposables.add(disposable);
                    }
                });
    }
}
