/*
 * Exposes connectivity as a single LiveData that registers a default-network callback only while
 * it has active observers, and unregisters it when the last one stops.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import com.zalrarex.text.ios.AppController

class NetworkState(val isConnected: Boolean)

/**
 * The device's connectivity as LiveData: observers get the current state when they start and
 * every change while the default network comes and goes.
 */
object NetworkMonitor {

    private val state = object : LiveData<NetworkState>() {
        private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Uses postValue because network callbacks arrive off the main thread.
                postValue(NetworkState(true))
            }

            override fun onLost(network: Network) {
                // Losing one network rechecks the active network, since the device may still be
                // connected through another.
                postValue(NetworkState(isConnectedNow()))
            }
        }

        override fun onActive() {
            // onActive runs on the main thread, so the current state is set at once, before any
            // callback arrives.
            value = NetworkState(isConnectedNow())
            connectivityManager().registerDefaultNetworkCallback(callback)
        }

        override fun onInactive() {
            connectivityManager().unregisterNetworkCallback(callback)
        }
    }

    private fun connectivityManager(): ConnectivityManager =
        AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Suppress("DEPRECATION")
    private fun isConnectedNow(): Boolean =
        connectivityManager().activeNetworkInfo?.isConnected == true

    fun networkState(): LiveData<NetworkState> = state
}
