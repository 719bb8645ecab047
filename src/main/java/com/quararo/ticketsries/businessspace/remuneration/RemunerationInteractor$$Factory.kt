/*
 * Lets Toothpick build a RemunerationInteractor, taking its RemunerationRepository from the
 * requesting scope.
 */
package com.quararo.ticketsries.businessspace.remuneration

import com.quararo.ticketsries.dataspace.remuneration.RemunerationRepository

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves this factory by the "$$Factory" class name suffix.
class `RemunerationInteractor$$Factory` : Factory<RemunerationInteractor> {

    /**
     * Because getTargetScope returns the caller's scope unchanged, the repository must be bound in
     * that scope or one of its parents.
     */
    override fun createInstance(scope: Scope): RemunerationInteractor =
        RemunerationInteractor(getTargetScope(scope).getInstance(RemunerationRepository::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
