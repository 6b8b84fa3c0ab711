/*
 * Wraps every registered observer in a StickyObserver whose pending flag setValue and postValue
 * arm, so the current value LiveData replays on registration is swallowed. The observers set
 * mirrors LiveData's own registrations, so the setters and removeObserver can reach the wrappers.
 */
package app.settings;

import androidx.collection.ArraySet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Iterator;

// Delivers to each observer only the values that were set after it was registered.
public class StickyLiveData<T> extends LiveData<T> {
    /**
     * Wrappers kept so each new value can arm all of them; guarded by the set's own monitor
     * everywhere except setValue.
     */
    private ArraySet<StickyObserver<T>> observers = new ArraySet<>();

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        StickyObserver<T> wrapper = new StickyObserver<>(observer);
        synchronized (observers) {
            observers.add(wrapper);
        }
        super.observe(owner, wrapper);
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        StickyObserver<T> wrapper = new StickyObserver<>(observer);
        synchronized (observers) {
            observers.add(wrapper);
        }
        super.observeForever(wrapper);
    }

    @Override
    public void postValue(T value) {
        // Arms the wrappers now, on the caller's thread, while delivery happens later on the main
        // thread; an observer added in between is not armed and misses this value.
        synchronized (observers) {
            for (StickyObserver<T> observer : observers) {
                observer.allowDispatch();
            }
        }

        super.postValue(value);
    }

    // Removes either the wrapper itself or the wrapper around the given observer.
    @Override
    public void removeObserver(Observer<? super T> observer) {
        synchronized (observers) {
            // LiveData itself calls removeObserver with the wrapper when a lifecycle owner is
            // destroyed, and this first branch handles that call.
            if (observers.remove(observer)) {
                super.removeObserver(observer);
                return;
            }

            Iterator<StickyObserver<T>> iterator = observers.iterator();
            while (iterator.hasNext()) {
                StickyObserver<T> wrapper = iterator.next();
                if (StickyObserver.unwrap(wrapper) == observer) {
                    iterator.remove();
                    super.removeObserver(wrapper);
                    break;
                }
            }
        }
    }

    @Override
    public void setValue(T value) {
        for (StickyObserver<T> observer : observers) {
            observer.allowDispatch();
        }

        super.setValue(value);
    }

    private static class StickyObserver<T> implements Observer<T> {
        private final Observer<? super T> observer;
        /**
         * Starts false so the replayed value is dropped. If the observer is inactive when armed,
         * the flag stays set and it gets the latest value once active again.
         */
        private boolean pending = false;


        public StickyObserver(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            // Each arming allows one delivery.
            if (pending) {
                pending = false;
                observer.onChanged(t);
            }
        }

        static Observer unwrap(StickyObserver observer) {
            return observer.observer;
        }

        public void allowDispatch() {
            pending = true;
        }
    }
}
