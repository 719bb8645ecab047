/*
 * Toothpick factory that builds PikInteractor from the PikRepository found in the given scope,
 * which getTargetScope returns unchanged; it reports neither scope nor singleton annotations.
 */
package com.quararo.ticketsries.data.ticket.pik

import toothpick.Factory
import toothpick.Scope

class `PikInteractor$$Factory` : Factory<PikInteractor> {

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): PikInteractor = getTargetScope(scope).run {
        val repository = getInstance(PikRepository::class.java)
        PikInteractor(repository)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
