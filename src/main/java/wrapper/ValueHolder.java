package wrapper;

import util.Objects2;
import engine.Resource;

/**
 * Wraps a single non-null value as a resource of size 1.
 */
public class ValueHolder<T> implements Resource<T> {
    /**
     * Never null, as the constructor enforces.
     */
    protected final T value;

    public ValueHolder(T value) {
        this.value = Objects2.requireNonNull(value);
    }

    /**
     * Nothing is owned beyond the reference, so there is nothing to release.
     */
    @Override
    public void onRelease() {
        /* do nothing */
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public Class<T> valueType() {
        // This is the runtime class of the held value, which may be a subclass of T; the cast is
        // unchecked.
        return (Class<T>) value.getClass();
    }

    @Override
    public final T get() {
        return value;
    }
}
