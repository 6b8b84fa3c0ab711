package app.restarter

import android.view.View
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Sets the [SavedStateRegistryOwner] of this view.
 */
fun View.setViewTreeSavedStateOwner(owner: SavedStateRegistryOwner?) {
    // Passing null clears the owner stored on this view.
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
