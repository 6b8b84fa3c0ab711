package completable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

public final class CompletableUsing extends Completable {
    final CompletableSource resourceSupplier;
    final Scheduler mapper;

    public CompletableUsing(CompletableSource source, Scheduler scheduler) {
        this.resourceSupplier = source;
        this.mapper = scheduler;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // usingObserver goes to the observer before mapper.scheduleDirect is called, so the returned task is
        // added to disposables afterwards.
        UsingObserver usingObserver = new UsingObserver(observer, this.resourceSupplier);
        observer.onSubscribe(usingObserver);
        Disposable task = this.mapper.scheduleDirect(usingObserver);
        // Holding the task in disposables lets UsingObserver.dispose reach it together with its own
        // reference.
        usingObserver.disposables.replace(task);
    }

    /**
     * Subscribes this to source only when run() is invoked, so whatever mapper.scheduleDirect does with the
     * Runnable decides when that happens.
     */
    static final class UsingObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        final CompletableObserver downstream;
        final CompletableSource source;
        final SequentialDisposable disposables = new SequentialDisposable();

        UsingObserver(CompletableObserver downstream, CompletableSource source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            this.disposables.dispose();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The object from source is kept in this AtomicReference, separate from disposables.
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void run() {
            this.source.subscribe(this);
        }
    }
}
