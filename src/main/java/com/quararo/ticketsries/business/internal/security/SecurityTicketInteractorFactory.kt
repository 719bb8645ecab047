/*
 * Supplies SecurityTicketInteractor to Toothpick, injecting the SecurityTicketRepository found in
 * the scope that makes the request.
 */
package com.quararo.ticketsries.business.internal.security

import com.quararo.ticketsries.data.internal.lawyer.security.SecurityTicketRepository

import toothpick.Factory
import toothpick.Scope

class `SecurityTicketInteractor$$Factory` : Factory<SecurityTicketInteractor> {
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Unscoped and not a singleton, so each request builds a new interactor around the resolved
     * repository.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false

    override fun createInstance(scope: Scope): SecurityTicketInteractor =
        SecurityTicketInteractor(getTargetScope(scope).getInstance(SecurityTicketRepository::class.java))
}
