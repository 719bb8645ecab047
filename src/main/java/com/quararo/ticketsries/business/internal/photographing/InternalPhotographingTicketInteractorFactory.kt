/*
 * Creates InternalPhotographingTicketInteractor for Toothpick, looking up its repository in the
 * scope passed to createInstance.
 */
package com.quararo.ticketsries.business.internal.photographing

import com.quararo.ticketsries.data.internal.photographing.InternalPhotographingTicketRepository

import toothpick.Factory
import toothpick.Scope

class `InternalPhotographingTicketInteractor$$Factory` : Factory<InternalPhotographingTicketInteractor> {
    /**
     * Returns the caller's own scope, so the repository is resolved wherever the injection was
     * requested.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both are false, so a fresh interactor is built for every injection.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): InternalPhotographingTicketInteractor =
        InternalPhotographingTicketInteractor(
            getTargetScope(scope).getInstance(InternalPhotographingTicketRepository::class.java)
        )
}
