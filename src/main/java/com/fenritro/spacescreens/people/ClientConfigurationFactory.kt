/*
 * Toothpick factory that builds ClientConfiguration by taking its ClientParams and
 * ClientInteractor from whatever scope it is given, with no scope or singleton binding of its own.
 */
package com.fenritro.spacescreens.people

import com.veltario.contacts.space.filter.ClientInteractor
import toothpick.Factory
import toothpick.Scope

class `ClientConfiguration$$Factory` : Factory<ClientConfiguration> {

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): ClientConfiguration {
        val targetScope = getTargetScope(scope)
        // Both dependencies must already be bound in that scope.
        val params = targetScope.getInstance(ClientParams::class.java)
        val clientInteractor = targetScope.getInstance(ClientInteractor::class.java)
        
        return ClientConfiguration(params, clientInteractor)
    }
}
