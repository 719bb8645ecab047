/*
 * Creates InternalTicketsInteractor for Toothpick. It resolves InternalTicketsRepository from
 * whatever scope getTargetScope returns, which here is the scope passed in. The factory reports no
 * scope or singleton annotation, so each instance is built from the requesting scope's bindings.
 */
package com.quararo.ticketsries.businessspace.internal

import com.quararo.ticketsries.dataspace.internal.InternalTicketsRepository
import toothpick.Factory
import toothpick.Scope

class `InternalTicketsInteractor$$Factory` : Factory<InternalTicketsInteractor> {
    override fun createInstance(scope: Scope): InternalTicketsInteractor {
        val targetScope: Scope = getTargetScope(scope)
        val internalTicketsRepository: InternalTicketsRepository =
            targetScope.getInstance(InternalTicketsRepository::class.java)
        return InternalTicketsInteractor(
            internalTicketsRepository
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
