/*
 * Six state callbacks, each receiving an Int action code.
 */
package app.ads2

interface AdLoadListener {
    fun onStart(action: Int)
    fun onStop(action: Int)
    fun onPause(action: Int)
    fun onResume(action: Int)
    fun onError(action: Int)
    fun onComplete(action: Int)
}
