/*
 * Holds a set of disposables that can be disposed together, using a volatile flag for a lock-free
 * fast path and a synchronized block for the actual state change. The set is created on the first
 * add and detached under the lock, and disposeAll then disposes its entries outside the lock.
 * After dispose, every add disposes its argument at once and returns false; clear empties the set
 * the same way but leaves the container usable.
 */
package disposables;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.OpenHashSet;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.exceptions.CompositeException;

/**
 * A disposable container that can hold onto multiple other disposables.
 * <p>
 * When {@link #dispose()} is called, new disposables directly disposed
 * when getting added.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Null until the first add and set back to null by dispose and clear; it is only read or
     * replaced while holding this object's monitor.
     */
    OpenHashSet<Disposable> disposables;

    /**
     * Volatile so the unlocked checks see a dispose made on another thread; it is checked again
     * inside the lock because another thread may set it in between.
     */
    volatile boolean disposed;

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> localDisposables;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            localDisposables = disposables;
            disposables = null;
        }
        // Entries are disposed after the lock is released, so their dispose code runs without
        // holding this container's monitor.
        disposeAll(localDisposables);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Every entry is disposed even if some throw. Each failure goes to Exceptions.throwIfFatal, and then one
     * failure is rethrown through wrapOrThrow, or several as a CompositeException.
     */
    void disposeAll(OpenHashSet<Disposable> connectables) {
        if (connectables == null) return;
        List<Throwable> errors = null;

        // The instanceof test also skips any null slots in the returned array.
        for (Object o : connectables.keys()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean add(Disposable d) {
        Objects.requireNonNull(d, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> connectables = disposables;
                    if (connectables == null) {
                        connectables = new OpenHashSet<>();
                        disposables = connectables;
                    }

                    connectables.add(d);
                    return true;
                }
            }
        }
        // Reached when the container is already disposed, so the argument is disposed immediately.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        // delete detaches without disposing; remove adds the dispose call, and only when the
        // detach succeeded.
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(Disposable d) {
        Objects.requireNonNull(d, "disposable is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> connectables = disposables;
            // Returns false when nothing was ever added or when d is not in the set.
            if (connectables == null || !connectables.remove(d)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same detach-then-dispose steps as dispose, but disposed stays false, so later adds
     * are accepted.
     */
    public void clear() {
        if (disposed) {
            return;
        }

        OpenHashSet<Disposable> connectables;
        synchronized (this) {
            if (disposed) {
                return;
            }

            connectables = disposables;
            disposables = null;
        }

        disposeAll(connectables);
    }
}
