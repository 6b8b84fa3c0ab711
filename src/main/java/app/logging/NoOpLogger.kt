/*
 * Logger that discards every message and reports itself as disabled.
 */
package app.logging

class NoOpLogger : Logger2 {
    override fun log(message: String) {
    }

    override val isEnabled: Boolean = false
}
