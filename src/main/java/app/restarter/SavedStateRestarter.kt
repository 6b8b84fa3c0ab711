/*
 * Wraps a SavedStateRegistry tied to an owner's lifecycle. register attaches a Recreator and the
 * registry, and only while the owner is still INITIALIZED. performRestore registers on demand,
 * then restores before the owner starts. performSave writes the registry state into a bundle.
 */
package app.restarter

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

class SavedStateRestarter private constructor(private val owner: SavedStateOwner) {

    val registry: SavedStateRegistry = SavedStateRegistry()

    private var registered = false

    fun register() {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage".toString())
        }
        lifecycle.addObserver(Recreator(owner))
        registry.performAttach(lifecycle)
        registered = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!registered) {
            register()
        }
        val lifecycle = owner.lifecycle
        // isAtLeast(STARTED) also covers RESUMED, so a restore fails once the owner has started.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw IllegalStateException("performRestore cannot be called when owner is ${lifecycle.currentState}".toString())
        }
        registry.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) = registry.performSave(outBundle)

    companion object {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateRestarter = SavedStateRestarter(owner)
    }
}
