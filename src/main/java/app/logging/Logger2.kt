/*
 * Log sink whose isEnabled flag is passed to the API message formatting.
 */
package app.logging

interface Logger2 {
    fun log(message: String)

    val isEnabled: Boolean
}
