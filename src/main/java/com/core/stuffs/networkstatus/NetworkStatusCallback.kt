package com.core.stuffs.networkstatus

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build

import androidx.annotation.RequiresApi

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

/**
 * Tracks connectivity through ConnectivityManager callbacks and keeps the last known state in a
 * relay.
 */
class NetworkStatusCallback(
    private val applicationContext: Context
) : ConnectivityManager.NetworkCallback(),
    NetworkStatusService {
    /**
     * BehaviorRelay observable containing:
     * true if the network is connected
     * false otherwise
     */
    private val networkInfoSubject: BehaviorRelay<Boolean> = BehaviorRelay.create()

    /**
     * Seeds the relay so subscribers get a value at once. It must stay after the relay
     * declaration, or it would run before the relay exists.
     */
    init {
        networkInfoSubject.accept(isNetworkAvailable())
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

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onAvailable(network: Network) {
        networkInfoSubject.accept(true)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onLost(network: Network) {
        // Any lost network publishes false, until a later onAvailable sets it back to true.
        networkInfoSubject.accept(false)
    }

    private val Context.isConnected: Boolean
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        get() = getSystemService(ConnectivityManager::class.java)!!.run {
            // Gives false when there is no active network, since its capabilities are then null.
            getNetworkCapabilities(this.activeNetwork) != null
        }
}
