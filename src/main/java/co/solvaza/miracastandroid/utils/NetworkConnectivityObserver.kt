/*
 * Turns the default-network callbacks into a cold Flow of ConnectivityObserver.Status. Each
 * collection registers its own callback, every callback event sends one status, and cancelling the
 * collection unregisters the callback; consecutive repeats are dropped.
 */
package co.solvaza.miracastandroid.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import co.solvaza.miracastandroid.base.ConnectivityObserver

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Follows the default network: each change of its state is emitted while the flow is collected.
 */
class NetworkConnectivityObserver(context: Context) : ConnectivityObserver {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun observe(): Flow<ConnectivityObserver.Status> {
        return callbackFlow {
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // trySend does not suspend, so it can be called from the system callback; when
                    // the channel is closed or full it returns a failure instead of throwing.
                    trySend(ConnectivityObserver.Status.Available)
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                    trySend(ConnectivityObserver.Status.Losing)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    trySend(ConnectivityObserver.Status.Lost)
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    trySend(ConnectivityObserver.Status.Unavailable)
                }
            }
            // Tracks whichever network the system currently treats as default, not one fixed
            // network.
            connectivityManager.registerDefaultNetworkCallback(callback)
            // Keeps the flow open until the collector cancels, and only then unregisters the
            // callback.
            awaitClose {
                connectivityManager.unregisterNetworkCallback(callback)
            }
        }.distinctUntilChanged()
    }
}
