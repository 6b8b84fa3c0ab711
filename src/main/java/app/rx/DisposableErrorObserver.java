/*
 * A CompletableObserver that is also its own Disposable. The AtomicReference holds either the
 * upstream Disposable or the DISPOSED marker, and every method works on that one reference.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.CompletableObserver;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

/**
 * An observer that keeps track of its disposable resource and hands
 * unhandled errors to the global error hook.
 */
public final class DisposableErrorObserver
        extends AtomicReference<Disposable>
        implements CompletableObserver, Disposable {

    @Override
    public final void onSubscribe(Disposable d) {
        // DisposableHelper.set swaps in the new Disposable and disposes the one it replaces. If
        // dispose already ran, the incoming one is disposed at once.
        DisposableHelper.set(this, d);
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onError(Throwable t) {
        // After a terminal event the upstream is finished, so the marker is written without
        // disposing it. The error is then wrapped in OnErrorNotImplementedException and passed to
        // the global RxJavaPlugins hook.
        lazySet(DisposableHelper.DISPOSED);
        RxJavaPlugins.onError(new OnErrorNotImplementedException(t));
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }
}
