/*
 * Asks the ContactRepository singleton for the contact list and hands the result to the attached
 * ContactView. On failure, the error text is shown as a toast. The subscription is stored in the
 * inherited disposables collection. Every callback tolerates a view that is no longer attached.
 */
package app.contact;

import android.content.Context;

import com.zalrarex.text.ios.model_os13.ItemContactOS13;

import java.util.ArrayList;

import app.sms.SmsThreadManager;


import app.base.BasePresenter;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;


public class ContactPresenter extends BasePresenter<ContactView> {

  public ContactPresenter(SmsThreadManager smsThreadManager) {
    super(smsThreadManager);
  }

  public void loadContacts(Context context) {
    ContactRepository.getInstance(context)
        .getContacts(
            new SingleObserver<ArrayList<ItemContactOS13>>() {
              @Override
              public void onSuccess(ArrayList<ItemContactOS13> itemContacts) {
                // The view may be gone by the time the async result arrives, so both callbacks
                // check getView() and silently drop the outcome when it is null.
                if (getView() != null) {
                  getView().showContacts(itemContacts);
                }
              }

              @Override
              public void onSubscribe(Disposable disposable) {
                // Keeping the Disposable in the shared collection gives the presenter a handle to
                // cancel this pending load along with its other subscriptions.
                disposables.add(disposable);
              }

              @Override
              public void onError(Throwable throwable) {
                if (getView() != null) {
                  getView().showToast(throwable.toString());
                }
              }
            });
  }
}
