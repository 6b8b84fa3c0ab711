package app.rx;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

import disposables.Disposable;

import hooks.ErrorHooks;

import observers.CompletionObserver;

import references.DisposableReferences;

/**
 * An observer that keeps track of its disposable resource and hands
 * unhandled errors to the global error hook.
 */
public final class DisposableErrorObserver
        extends AtomicReference<Disposable>
        implements CompletionObserver, Disposable {

    @Override
    public final void setResource(Disposable d) {
        DisposableReferences.set(this, d);
    }

    @Override
    public final void dispose() {
        DisposableReferences.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        // Only the DISPOSED marker counts; null or a live resource means not disposed.
        return get() == DisposableReferences.DISPOSED;
    }

    @Override
    public void onError(Throwable t) {
        // Terminating marks this disposed without calling dispose on the held resource, so
        // isDisposed is true afterwards.
        lazySet(DisposableReferences.DISPOSED);
        ErrorHooks.onError(new OnErrorNotImplementedException(t));
    }

    @Override
    public void onComplete() {
        lazySet(DisposableReferences.DISPOSED);
    }
}
