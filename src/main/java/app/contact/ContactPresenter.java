package app.contact;

import android.content.Context;

import com.zalrarex.text.ios.model_os13.ItemContactOS13;

import java.util.ArrayList;

import app.sms.SmsThreadManager;

import disposables.Disposable;

import base.BasePresenter;

import callback.ResponseCallback;

/**
 * Loads contacts and hands them to the attached view, or hands the error text to it.
 */
public class ContactPresenter extends BasePresenter<ContactView> {

  public ContactPresenter(SmsThreadManager smsThreadManager) {
    super(smsThreadManager);
  }

  public void loadContacts(Context context) {
    ContactRepository.getInstance(context)
        .getContacts(
            new ResponseCallback<ArrayList<ItemContactOS13>>() {
              @Override
              public void onSuccess(ArrayList<ItemContactOS13> itemContacts) {
                // The repository answers later, so the view may have detached by then; results are
                // then dropped.
                if (getView() != null) {
                  getView().showContacts(itemContacts);
                }
              }

              @Override
              public void onSubscribed(Disposable disposable) {
                // Held with the presenter's other subscriptions so they can be disposed together.
                compositeDisposable.add(disposable);
              }

              @Override
              public void onError(Throwable throwable) {
                if (getView() != null) {
                  getView().showError(throwable.toString());
                }
              }
            });
  }
}
