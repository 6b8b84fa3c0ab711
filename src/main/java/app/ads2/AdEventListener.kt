/*
 * Callbacks for a host being started, resumed and destroyed.
 */
package app.ads2

interface AdEventListener {
    fun onHostResumed()
    fun onHostDestroyed()
    fun onHostStarted()
}
