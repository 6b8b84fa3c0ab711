/*
 * Builds a Scheduler from a Callable, routing it through an optional global hook when one is set;
 * failures surface as unchecked exceptions.
 */
package rx.scheduler;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;

public final class RxSchedulerHooks {
    private static volatile Function<Callable<Scheduler>, Scheduler> schedulerHook;

    static <T, R> R applyHook(Function<T, R> hook, T t) {
        try {
            return hook.apply(t);
        } catch (Throwable ex) {
            // Exceptions.propagate rethrows runtime exceptions and errors unchanged and wraps
            // checked ones in a RuntimeException.
            throw Exceptions.propagate(ex);
        }
    }

    static Scheduler applyHookChecked(Function<Callable<Scheduler>, Scheduler> handler, Callable<Scheduler> t) {
        return Objects.requireNonNull(applyHook(handler, t), "Scheduler Callable returned null");
    }

    static Scheduler callScheduler(Callable<Scheduler> t) {
        try {
            Scheduler v = t.call();
            // A null result throws inside the try, and propagate rethrows that
            // NullPointerException as is.
            if (v == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return v;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> source) {
        Objects.requireNonNull(source, "scheduler == null");
        // The volatile field is read once into f, so the null check and the call use the same
        // hook.
        Function<Callable<Scheduler>, Scheduler> f = schedulerHook;
        if (f == null) {
            return callScheduler(source);
        }
        return applyHookChecked(f, source);
    }
}
