/*
 * Extension functions that keep a DisposableHolder in each view's tag, creating it on first
 * access. They dispose the holders for a view and all its descendants, or for a group's direct
 * children. A separate tag marks a view as a pooling container.
 */
package app.pooling

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

private val poolingContainerListenerTag = PoolingIds.pooling_container_listener_holder_tag
private val isPoolingContainerTag = PoolingIds.is_pooling_container_tag

@Suppress("NOTHING_TO_INLINE")
private inline val View.poolingContainerListener
    get() = getTag(poolingContainerListenerTag) as DisposableHolder?
        ?: DisposableHolder().also { setTag(poolingContainerListenerTag, it) }

/**
 * allViews yields this view itself as well as every nested descendant.
 */
fun View.disposeDescendants() = allViews.forEach { it.poolingContainerListener.dispose() }

fun ViewGroup.disposeChildren() = children.forEach { it.poolingContainerListener.dispose() }

fun View.setPoolingContainer(poolingContainer: Boolean) = setTag(isPoolingContainerTag, poolingContainer)
