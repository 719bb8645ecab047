/*
 * Turns the network status stream into one that emits only its true values.
 */
package com.quararo.applicationupdate

import com.core.stuffs.networkstatus.NetworkStatusReceiver

class AwaitingSuccessfulRequest(
    private val networkStatusReceiver: NetworkStatusReceiver
) {
    fun observeSuccessRequest() = networkStatusReceiver.asObservable()
        .filter { it }
}
