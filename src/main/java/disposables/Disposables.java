package disposables;

import java.util.Objects;

import io.reactivex.rxjava3.internal.functions.Functions;
import internal.EmptyDisposable;

/**
 * Helper methods to create various Disposables.
 */
public final class Disposables {

    /**
     * Constructs a {@link Disposable} instance with the given runnable.
     * @param run the runnable to run when the resource needs disposal, not null
     * @return the created Disposable
     */
    public static Disposable fromRunnable(Runnable run) {
        Objects.requireNonNull(run, "run is null");

        // Rejecting null up front means a null runnable fails here rather than later, when dispose
        // runs it.
        return new RunnableDisposable(run);
    }

    /**
     * Returns a new, non-disposed {@link Disposable} instance.
     * @return a new, non-disposed Disposable instance
     */
    public static Disposable empty() {
        // Each call returns a new instance, which counts as not disposed until its own dispose is
        // called.
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    /**
     * Returns a disposed {@link Disposable} instance.
     * @return a disposed Disposable instance
     */
    public static Disposable disposed() {
        // Every call returns the same shared instance.
        return EmptyDisposable.INSTANCE;
    }
}
