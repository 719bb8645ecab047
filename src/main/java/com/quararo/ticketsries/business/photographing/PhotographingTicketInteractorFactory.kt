/*
 * Toothpick factory that constructs a PhotographingTicketInteractor with the
 * PhotographingTicketRepository resolved from the given scope. It creates a new interactor on
 * every createInstance call and reports no scope annotations.
 */
package com.quararo.ticketsries.business.photographing

import com.quararo.ticketsries.data.photographing.PhotographingTicketRepository

import toothpick.Factory
import toothpick.Scope

class `PhotographingTicketInteractor$$Factory` : Factory<PhotographingTicketInteractor> {
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope) = PhotographingTicketInteractor(getTargetScope(scope).getInstance(PhotographingTicketRepository::class.java))

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

}
