/*
 * Disposes its held listeners in reverse order of their list position.
 */
package app.pooling

internal class DisposableHolder {
    private val listeners = ArrayList<DisposableListener>()

    fun dispose() {
        for (i in listeners.lastIndex downTo 0) {
            listeners[i].dispose()
        }
    }
}
