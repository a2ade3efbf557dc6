package app.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.net.ConnectivityManagerCompat
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState

/** Reads the active network's state the way WorkManager's network constraint sees it. */
object NetworkStateReader {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkStateTracker")

    @JvmStatic
    fun readState(connectivityManager: ConnectivityManager): NetworkState {
        @Suppress("DEPRECATION")
        val info = connectivityManager.activeNetworkInfo
        @Suppress("DEPRECATION")
        val isConnected = info != null && info.isConnected
        // Validated means the system checked that the network really reaches the internet.
        val isValidated = Build.VERSION.SDK_INT >= 23 &&
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
        val isMetered = ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager)
        @Suppress("DEPRECATION")
        val isNotRoaming = info != null && !info.isRoaming
        return NetworkState(isConnected, isValidated, isMetered, isNotRoaming)
    }
}
