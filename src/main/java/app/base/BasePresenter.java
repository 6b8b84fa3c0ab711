package app.base;

import app.sms.SmsThreadManager;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Holds the repository, the attached view and the subscriptions made for it. Detaching drops the
 * view and cancels those subscriptions, so no late result reaches a gone view.
 */
public abstract class BasePresenter<V> {
    protected SmsThreadManager repository;
    protected final CompositeDisposable disposables = new CompositeDisposable();
    private V view;

    public BasePresenter(SmsThreadManager repository) {
        this.repository = repository;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        disposables.clear();
    }

    public V getView() {
        return view;
    }
}
