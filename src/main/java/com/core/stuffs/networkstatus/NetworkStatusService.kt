package com.core.stuffs.networkstatus

import io.reactivex.Observable

/**
 * Implementations publish true when connected and false otherwise. Callers may use either the
 * stream or the snapshot.
 */
interface NetworkStatusService {
    /**
     * Returns the underlying BehaviorRelay as an Observable
     *
     * @see Observable
     */
    fun asObservable(): Observable<Boolean>

    /**
     * Returns if the network is connected, peeks into the [NetworkStatusService.asObservable],
     * if there is no item present take the connection information from [applicationContext]
     *
     * @see NetworkStatusService
     */
    fun isNetworkAvailable(): Boolean
}
