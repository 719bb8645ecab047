/*
 * Builds OnlineContractInteractor for Toothpick by fetching the repository, ticket interactor and
 * schedulers provider from the given scope. It reports no scope or singleton annotation, so
 * instances are not cached by this factory.
 */
package com.quararo.ticketsries.onlinecontractold

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "$$Factory" class name suffix.
class `OnlineContractInteractor$$Factory` : Factory<OnlineContractInteractor> {

    override fun createInstance(scope: Scope): OnlineContractInteractor {
        val targetScope = getTargetScope(scope)
        val onlineContractRepository =
            targetScope.getInstance(OnlineContractRepository::class.java)
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
        return OnlineContractInteractor(onlineContractRepository, ticketInteractor, schedulersProvider)
    }

    /**
     * Dependencies are resolved from the scope passed in, not from a parent or annotated scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
