/*
 * A Completable that runs a stored Action during each subscription and then reports completion or
 * the thrown error to its subscriber. It checks for disposal before the run, after a failure and
 * after a success.
 */
package completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Runs the action once per subscription; a throwable goes to onError while the check still fails,
 * else to RxJavaPlugins.onError.
 */
public final class CompletableFromAction extends Completable {
    final Action action;

    public CompletableFromAction(Action action) {
        this.action = action;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Disposable disposable = Disposable.empty();
        // A fresh empty Disposable is handed out before the action runs, so the observer can
        // cancel inside onSubscribe.
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            // If the observer disposed inside onSubscribe, the action is skipped and no signal is
            // sent.
            return;
        }
        try {
            this.action.run();
        } catch (Throwable th) {
            // Fatal errors such as VirtualMachineError are rethrown here and never reach either
            // error handler.
            Exceptions.throwIfFatal(th);
            if (!disposable.isDisposed()) {
                observer.onError(th);
            } else {
                RxJavaPlugins.onError(th);
            }
            return;
        }
        // A dispose during a successful run suppresses onComplete.
        if (disposable.isDisposed()) {
            return;
        }
        observer.onComplete();
    }
}
