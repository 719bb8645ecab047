/*
 * Builds a LawyerTicketRepository for the Toothpick dependency injector by looking up its two
 * dependencies in the given scope. It reports no scope or singleton annotation, and it resolves
 * from the scope passed in unchanged.
 */
package com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer

import com.dratatix.KeyValueStorage
import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by the name "<class>$$Factory".
class `LawyerTicketRepository$$Factory` : Factory<LawyerTicketRepository> {

    override fun createInstance(scope: Scope): LawyerTicketRepository {
        val factoryScope = getTargetScope(scope)
        // The string name selects the Http binding registered under the SpaceHttp qualifier, which
        // matches the constructor's annotated parameter.
        val spaceHttp = factoryScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
        val keyValueStorage = factoryScope.getInstance(KeyValueStorage::class.java)
        return LawyerTicketRepository(spaceHttp, keyValueStorage)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
