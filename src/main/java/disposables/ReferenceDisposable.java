package disposables;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base class for disposables that wrap or contain a reference to another object.
 *
 * @param <T> the type of the wrapped instance
 */
abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    ReferenceDisposable(T value) {
        // Null is refused because a null reference is what marks this disposable as disposed.
        super(Objects.requireNonNull(value, "value is null"));
    }

    /**
     * Called with the wrapped instance when the reference is to be cleared.
     * @param value the instance to dispose
     */
    protected abstract void onDispose(T value);

    @Override
    public final void dispose() {
        // The plain read skips the atomic write when already disposed. getAndSet then lets only
        // one of several racing callers see the value, so onDispose runs at most once.
        if (get() != null) {
            T value = getAndSet(null);
            if (value != null) {
                onDispose(value);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
