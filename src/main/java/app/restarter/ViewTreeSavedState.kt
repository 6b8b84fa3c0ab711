package app.restarter

import android.view.View

/**
 * Sets the [SavedStateOwner] of this view.
 */
fun View.setViewTreeSavedStateOwner(owner: SavedStateOwner?) {
    // Passing null clears the owner stored on this view.
    setTag(SavedStateIds.view_tree_saved_state_registry_owner, owner)
}
