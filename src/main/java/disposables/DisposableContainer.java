package disposables;

/**
 * Interface for storing disposables (i.e., subscriptions) externally to the actual subscriber.
 */
public interface DisposableContainer {

    /**
     * Adds the Disposable to this container or disposes it if the
     * container has been disposed.
     * @param d the Disposable to add or dispose, not {@code null}
     * @return {@code true} if successful, {@code false} if this container has been disposed
     */
    boolean add(
            Disposable d
    );

    /**
     * Removes and disposes the Disposable if it is associated with this container.
     * @param d the Disposable to remove and dispose, not {@code null}
     * @return {@code true} if the operation was successful
     */
    boolean remove(
            Disposable d
    );

    /**
     * Removes but does not dispose the Disposable if it is associated with this container.
     * @param d the Disposable to remove, not {@code null}
     * @return {@code true} if the Disposable was found and removed
     */
    boolean delete(
            Disposable d
    );
}
