/*
 * Supplies MortgageTicketInteractor to Toothpick. getTargetScope hands back the incoming scope,
 * and createInstance resolves MortgageTicketRepository and CommentsRepository from it. It passes
 * them in the order the constructor declares. Both annotation queries return false, so the factory
 * declares no scope or singleton binding for the instances it creates.
 */
package com.quararo.ticketsries.businessspace.internal.mortgage

import com.quararo.comments.data.CommentsRepository
import com.quararo.ticketsries.dataspace.internal.mortgage.MortgageTicketRepository
import toothpick.Factory
import toothpick.Scope

class `MortgageTicketInteractor$$Factory` : Factory<MortgageTicketInteractor> {
    override fun createInstance(scope: Scope): MortgageTicketInteractor {
        val targetScope = getTargetScope(scope)
        val mortgageTicketRepository: MortgageTicketRepository =
            targetScope.getInstance(MortgageTicketRepository::class.java)
        val commentsRepository: CommentsRepository =
            targetScope.getInstance(CommentsRepository::class.java)
        return MortgageTicketInteractor(
            mortgageTicketRepository,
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
