/*
 * Adapts a Runnable into a Completable. Each subscriber triggers one run and then gets onComplete,
 * unless the disposable it was handed has been disposed by then.
 */
package completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Same flow as CompletableFromAction, but with a plain Runnable: run once per subscription, and
 * errors go to onError or RxJavaPlugins.onError.
 */
public final class CompletableFromRunnable extends Completable {
    final Runnable runnable;

    public CompletableFromRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Disposable disposable = Disposable.empty();
        // The observer gets its Disposable before the runnable starts, which is the only point
        // where it can cancel the run itself.
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            return;
        }
        try {
            this.runnable.run();
        } catch (Throwable th) {
            // Errors like VirtualMachineError or LinkageError are rethrown as they are, and every
            // other throwable goes to one of the two handlers.
            Exceptions.throwIfFatal(th);
            if (!disposable.isDisposed()) {
                observer.onError(th);
            } else {
                RxJavaPlugins.onError(th);
            }
            return;
        }
        // A dispose that happened while run() was executing means no completion signal is sent.
        if (disposable.isDisposed()) {
            return;
        }
        observer.onComplete();
    }
}
