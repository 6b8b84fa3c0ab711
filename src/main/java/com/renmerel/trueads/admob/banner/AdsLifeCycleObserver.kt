/*
 * Turns host lifecycle events into AdEventListener callbacks, chosen by the event's target state:
 * DESTROYED calls onHostDestroyed, RESUMED calls onHostResumed, and STARTED calls onHostStarted.
 * Other states, such as CREATED after ON_STOP, call nothing.
 */
package com.renmerel.trueads.admob.banner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads2.AdEventListener
import logging.AppLogger

class AdsLifeCycleObserver(private var listener: AdEventListener?) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        AppLogger.log("onStateChanged ${event.targetState.name}")
        val state = event.targetState
        if (state == Lifecycle.State.DESTROYED) {
            listener?.onHostDestroyed()
        } else if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            listener?.onHostResumed()
        } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
            listener?.onHostStarted()
        }
    }

}
