package completable;

/**
 * Same flow as CompletableFromAction, but with a plain Runnable: run once per subscription, and
 * errors go to onError or ba.a_2.l.
 */
public final class CompletableFromRunnable extends q9.a_2 {
    final Runnable runnable;

    public CompletableFromRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    protected void e(q9.b_2 observer) {
        r9.c_2 disposable = r9.b_2.b();
        observer.a(disposable);
        if (disposable.e()) {
            return;
        }
        try {
            this.runnable.run();
        } catch (Throwable th) {
            s9.a_2.b(th);
            if (!disposable.e()) {
                observer.onError(th);
            } else {
                ba.a_2.l(th);
            }
            return;
        }
        // Repeated after run so a change during run suppresses onComplete.
        if (disposable.e()) {
            return;
        }
        observer.onComplete();
    }
}
