/*
 * Tracks whether an Ethernet, Wi-Fi or cellular network is reachable and passes that state on to
 * registered NetworkStateListener objects. The system callback is registered only while the
 * manager is enabled and has at least one listener, and enable, disable, addListener and
 * removeListener each check those two conditions. mNetworks holds the networks reported by
 * onAvailable, so onLost signals unavailability only once the last of them is gone.
 */
package de.weldetia.dsbplayer.global

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import java.util.concurrent.CopyOnWriteArraySet

object NetworkStateManager : ConnectivityManager.NetworkCallback() {

    /**
     * Copy-on-write sets let callbacks iterate while listeners are added or removed from another
     * thread without a ConcurrentModificationException.
     */
    private val mListeners : MutableSet<NetworkStateListener> = CopyOnWriteArraySet()
    private val mNetworks : MutableSet<Network> = CopyOnWriteArraySet()
    /**
     * A network with any one of these three transports satisfies the request.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    private fun register(context: Context) {
        val connectivityManager = getConnectivityManager(context)
        connectivityManager.registerNetworkCallback(networkRequest, this)

        // The callback only reports networks that satisfy the request, so this immediate check is
        // what tells listeners when nothing is connected at registration.
        if (!isNetworkAvailable(connectivityManager))
            networkUnavailable()
    }

    private fun unregister(context: Context) {
        val connectivityManager = getConnectivityManager(context)
        connectivityManager.unregisterNetworkCallback(this)
        // Cleared because no onLost arrives after unregistering, so stale entries would otherwise
        // keep the set non-empty after a later registration.
        mNetworks.clear()
    }

    private fun getConnectivityManager(context: Context) : ConnectivityManager {
        return context
            .getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
    }

    fun isNetworkAvailable(context: Context): Boolean {
        return isNetworkAvailable(getConnectivityManager(context))
    }

    private fun isNetworkAvailable(connectivityManager : ConnectivityManager) : Boolean {
        val networkInfo = connectivityManager.activeNetworkInfo
        // A null active network info counts as unavailable.
        return networkInfo?.isConnected == true
    }

    var isEnabled: Boolean = false
        private set

    /**
     * The flag is set even with no listeners, and registration then waits until addListener sees
     * the first one.
     */
    fun enable(context: Context) {
        isEnabled = true

        if (mListeners.isNotEmpty())
            register(context)
    }

    fun disable(context: Context) {
        if (isEnabled) {
            isEnabled = false
            unregister(context)
        }
    }

    fun addListener(context: Context, initNotification : Boolean = true, listener : NetworkStateListener) {
        // Checked before adding, so registration happens only when this is the first listener
        // while enabled.
        if (isEnabled && mListeners.isEmpty())
            register(context)

        if (!mListeners.contains(listener)) {
            mListeners.add(listener)

            // The current state is delivered at once only when enabled, so a listener added while
            // disabled gets nothing here.
            if (initNotification && isEnabled) {
                if (isNetworkAvailable(context))
                    listener.onNetworkAvailable()
                else
                    listener.onNetworkUnavailable()
            }
        }
    }

    fun removeListener(context: Context, listener: NetworkStateListener) {
        mListeners.remove(listener)

        if (mListeners.isEmpty() && isEnabled)
            unregister(context)
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        mNetworks.add(network)

        // Runs for each network that appears, so listeners can hear available several times in a
        // row, e.g. Wi-Fi then cellular gives two calls.
        mListeners.forEach { it.onNetworkAvailable() }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        mNetworks.remove(network)

        // Example: with Wi-Fi and cellular up, losing Wi-Fi leaves one entry and sends nothing,
        // and losing cellular then empties the set and sends unavailable.
        if (mNetworks.isEmpty())
            networkUnavailable()
    }

    private fun networkUnavailable() {
        mListeners.forEach { it.onNetworkUnavailable() }
    }

    interface NetworkStateListener {
        fun onNetworkAvailable()
        fun onNetworkUnavailable()
    }
}
