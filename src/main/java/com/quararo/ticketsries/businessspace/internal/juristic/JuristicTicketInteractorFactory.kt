/*
 * Toothpick factory for JuristicTicketInteractor. createInstance takes the scope from
 * getTargetScope, which returns the given scope unchanged. From that scope it resolves
 * JuristicTicketRepository and then CommentsRepository, and passes them in the constructor's
 * order. Both bindings must be reachable from that scope. Both annotation flags return false, so
 * no scoping or singleton behaviour is declared.
 */
package com.quararo.ticketsries.businessspace.internal.juristic

import com.quararo.comments.data.CommentsRepository
import com.quararo.ticketsries.dataspace.internal.juristic.JuristicTicketRepository
import toothpick.Factory
import toothpick.Scope

class `JuristicTicketInteractor$$Factory` : Factory<JuristicTicketInteractor> {
    override fun createInstance(scope: Scope): JuristicTicketInteractor {
        val targetScope = getTargetScope(scope)
        val juristicTicketRepository: JuristicTicketRepository =
            targetScope.getInstance(JuristicTicketRepository::class.java)
        val commentsRepository: CommentsRepository =
            targetScope.getInstance(CommentsRepository::class.java)
        return JuristicTicketInteractor(
            juristicTicketRepository,
            commentsRepository
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
