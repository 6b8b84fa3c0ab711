/*
 * Builds object pools on top of androidx Pools that create an object when the pool is empty and
 * reset it before it goes back. ManagedPool wraps a backing pool with a Factory and a Resetter.
 * For Poolable objects it also sets the recycled flag through their AvatarInfo on release and
 * clears it on acquire. The public factories use SynchronizedPool backing: simple pools for
 * Poolable types use a reset that does nothing, and list pools clear each list on release.
 */
package pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Pools {
    private static final Resetter<Object> NO_OP_RESETTER =
        new Resetter<Object>() {
            @Override
            public void reset(Object object) {
            }
        };
    public interface Poolable {
        AvatarInfo getPoolableManager();
    }
    private static final class ManagedPool<T> implements androidx.core.util.Pools.Pool<T> {
        private final androidx.core.util.Pools.Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;
        ManagedPool(androidx.core.util.Pools.Pool<T> pool,
                    Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }
        @Override
        public boolean release(T instance) {
            // The flag and the reset are applied before the backing release, even when that pool
            // is full and keeps nothing.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolableManager().setRecycled(true);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
        @Override
        public T acquire() {
            // An empty backing pool yields null, so the factory fills the gap; the log line
            // appears only when the FactoryPools tag is enabled at VERBOSE.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    android.util.Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Marked live again on every acquire, whether the object was reused or newly created.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolableManager().setRecycled(false);
            }
            return result;
        }
    }

    public interface Factory<T> {
        T create();
    }
    public interface Resetter<T> {
        void reset(T object);
    }
    private static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(
            androidx.core.util.Pools.Pool<T> pool, Factory<T> factory) {
        return newPool(pool, factory, Pools.<T>getNoOpResetter());
    }
    private static <T> androidx.core.util.Pools.Pool<T> newPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ManagedPool<T>(pool, factory, resetter);
    }
    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> getNoOpResetter() {
        // One shared no-op instance serves every type; the cast is harmless because reset ignores
        // its argument.
        return (Resetter<T>) NO_OP_RESETTER;
    }
    public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createSimplePool(final int poolSize, Factory<T> factory) {
        androidx.core.util.Pools.Pool<T> pool = new androidx.core.util.Pools.SynchronizedPool<>(poolSize);
        return createPool(pool, factory);
    }
    public static <T> androidx.core.util.Pools.Pool<List<T>> createDefaultListPool() {
        // At most twenty lists are kept; further releases return false and those lists are
        // dropped.
        final int maxPoolSize = 20;
        return createListPool(maxPoolSize);
    }

    public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool(int maxPoolSize) {
        return newPool(new androidx.core.util.Pools.SynchronizedPool<List<T>>(maxPoolSize),
            new Factory<List<T>>() {
                @Override
                public List<T> create() {
                    return new ArrayList<>();
                }
            },
            new Resetter<List<T>>() {
                @Override
                public void reset(List<T> object) {
                    // Clearing on release means acquired lists start empty.
                    object.clear();
                }
            });
    }
}
