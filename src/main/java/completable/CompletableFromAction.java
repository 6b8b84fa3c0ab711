package completable;

/**
 * Runs the action once per subscription; a throwable goes to onError while the check still fails,
 * else to ba.a_2.l.
 */
public final class CompletableFromAction extends q9.a_2 {
    final t9.a_2 action;

    public CompletableFromAction(t9.a_2 action) {
        this.action = action;
    }

    @Override
    protected void e(q9.b_2 observer) {
        r9.c_2 disposable = r9.b_2.b();
        observer.a(disposable);
        if (disposable.e()) {
            return;
        }
        try {
            this.action.run();
        } catch (Throwable th) {
            s9.a_2.b(th);
            if (!disposable.e()) {
                observer.onError(th);
            } else {
                ba.a_2.l(th);
            }
            return;
        }
        // Checked again after running, so onComplete is skipped when the check now holds.
        if (disposable.e()) {
            return;
        }
        observer.onComplete();
    }
}
