/*
 * Toothpick factory for LawyerTicketInteractor: it asks the given scope for a
 * LawyerTicketRepository and wraps it.
 */
package com.quararo.ticketsries.business.internal.lawyer

import com.quararo.ticketsries.data.internal.lawyer.LawyerTicketRepository

import toothpick.Factory
import toothpick.Scope

class `LawyerTicketInteractor$$Factory` : Factory<LawyerTicketInteractor> {
    override fun getTargetScope(scope: Scope) = scope

    /**
     * With no scope or singleton annotation, each injection gets its own interactor.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): LawyerTicketInteractor =
            LawyerTicketInteractor(getTargetScope(scope).getInstance(LawyerTicketRepository::class.java))
}
