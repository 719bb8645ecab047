/*
 * Builds a SelectedDocumentsConfiguration for Toothpick. It takes the two constructor arguments,
 * the SelectedDocumentsParams and a LawyerTicketDocumentsInteractor, from the scope it is asked to
 * create in. Neither scope annotation is declared, so nothing here marks the result as a
 * singleton.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.documents

import com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketDocumentsInteractor

import toothpick.Factory
import toothpick.Scope

class `SelectedDocumentsConfiguration$$Factory` : Factory<SelectedDocumentsConfiguration> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * Returns the given scope unchanged, so both dependencies are resolved in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): SelectedDocumentsConfiguration {
        val targetScope = getTargetScope(scope)

        val params = targetScope.getInstance<SelectedDocumentsParams>(SelectedDocumentsParams::class.java)
        val lawyerTicketDocumentsInteractor = targetScope.getInstance<LawyerTicketDocumentsInteractor>(LawyerTicketDocumentsInteractor::class.java)

        return SelectedDocumentsConfiguration(params, lawyerTicketDocumentsInteractor)
    }
}
