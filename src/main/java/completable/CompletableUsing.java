package completable;

import java.util.concurrent.atomic.AtomicReference;

import q9.d_2;

public final class CompletableUsing extends q9.a_2 {
    final q9.c_2 resourceSupplier;
    final d_2 mapper;

    public CompletableUsing(q9.c_2 source, d_2 scheduler) {
        this.resourceSupplier = source;
        this.mapper = scheduler;
    }

    @Override
    protected void e(q9.b_2 observer) {
        // usingObserver goes to the observer before mapper.b is called, so the returned task is
        // added to disposables afterwards.
        UsingObserver usingObserver = new UsingObserver(observer, this.resourceSupplier);
        observer.a(usingObserver);
        r9.c_2 task = this.mapper.b(usingObserver);
        // Holding the task in disposables lets UsingObserver.b reach it together with its own
        // reference.
        usingObserver.disposables.a(task);
    }

    /**
     * Subscribes this to source only when run() is invoked, so whatever mapper.b does with the
     * Runnable decides when that happens.
     */
    static final class UsingObserver extends AtomicReference<r9.c_2> implements q9.b_2, r9.c_2, Runnable {
        final q9.b_2 downstream;
        final q9.c_2 source;
        final u9.d_2 disposables = new u9.d_2();

        UsingObserver(q9.b_2 downstream, q9.c_2 source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void b() {
            u9.a_2.a(this);
            this.disposables.b();
        }

        @Override
        public void a(r9.c_2 disposable) {
            // The object from source is kept in this AtomicReference, separate from disposables.
            u9.a_2.k(this, disposable);
        }

        @Override
        public boolean e() {
            return u9.a_2.f(get());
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
            this.source.a(this);
        }
    }
}
