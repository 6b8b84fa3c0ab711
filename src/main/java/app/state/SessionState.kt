/*
 * Process-wide last index and offset, each -1 until its setter runs.
 */
package app.state

object SessionState {
    private var lastIndex = -1
    private var lastOffset = -1

    fun setLastIndex(index: Int) { lastIndex = index }

    fun setLastOffset(offset: Int) { lastOffset = offset }
}
