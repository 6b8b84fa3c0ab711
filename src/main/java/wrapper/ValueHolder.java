/*
 * Glide Resource that holds one non-null value, always reports size 1 and does nothing on recycle.
 */
package wrapper;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps a single non-null value as a resource of size 1.
 */
public class ValueHolder<T> implements Resource<T> {
    protected final T value;

    public ValueHolder(T value) {
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public void recycle() {
        /* do nothing */
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public Class<T> getResourceClass() {
        // Uses the runtime class of the held value, so a subclass instance reports the subclass.
        return (Class<T>) value.getClass();
    }

    @Override
    public final T get() {
        return value;
    }
}
