package com.core.stuffs.networkstatus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

/**
 * Tracks connectivity from broadcasts. Unlike NetworkStatusCallback, the relay starts empty.
 */
class NetworkStatusReceiver(
    private val applicationContext: Context
) : BroadcastReceiver(), NetworkStatusService {

    /**
     * BehaviorRelay observable containing:
     * true if the network is connected
     * false otherwise
     */
    private val networkInfoSubject: BehaviorRelay<Boolean> = BehaviorRelay.create()

    /**
     * Triggered by the Android Framework whenever the network state changes
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // Each broadcast re-reads the state instead of trusting the intent's extras.
        networkInfoSubject.accept(context.isConnected)
    }

    /**
     * Returns the underlying BehaviorRelay as an Observable
     */
    override fun asObservable(): Observable<Boolean> = networkInfoSubject.hide()

    /**
     * Returns if the network is connected, peeks into the [networkInfoSubject],
     * if there is no item present take the connection information from [applicationContext]
     */
    override fun isNetworkAvailable(): Boolean =
        networkInfoSubject.value ?: applicationContext.isConnected

    private val Context.isConnected: Boolean
        get() {
            // Reads through applicationContext; the receiver Context is not used.
            val connectivityManager = applicationContext.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            // Gives false when there is no active network or it is only connecting.
            return activeNetwork != null && activeNetwork.isConnected
        }
}
