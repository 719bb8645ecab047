/*
 * Builds AwaitingSuccessfulRequest for Toothpick by taking NetworkStatusReceiver from the
 * requesting scope. Both annotation flags are false, so any single instance per scope comes from
 * ApplicationUpdateModule's binding.
 */
package com.quararo.applicationupdate

import com.core.stuffs.networkstatus.NetworkStatusReceiver

import toothpick.Factory
import toothpick.Scope

class `AwaitingSuccessfulRequest$$Factory` : Factory<AwaitingSuccessfulRequest> {
    override fun hasScopeAnnotation() = false
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun getTargetScope(scope: Scope) = scope
    override fun createInstance(scope: Scope): AwaitingSuccessfulRequest {
        val targetScope = getTargetScope(scope)
        val networkStatusReceiver = targetScope.getInstance(NetworkStatusReceiver::class.java)
        return AwaitingSuccessfulRequest(networkStatusReceiver)
    }
}
