package threading;

import java.util.concurrent.Executor;

/**
 * {@link Executor} that can also report whether it is busy.
 */
public interface TaskExecutor extends Executor {
    /**
     * Reports whether this executor is busy; each implementation decides what counts as busy.
     */
    boolean isBusy();
}
