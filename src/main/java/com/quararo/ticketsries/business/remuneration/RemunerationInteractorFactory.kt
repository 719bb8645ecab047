/*
 * Toothpick factory that builds a RemunerationInteractor from the RemunerationRepository found in
 * the given scope. Each createInstance call makes a new interactor, and no scope annotation is
 * reported.
 */
package com.quararo.ticketsries.business.remuneration

import com.quararo.ticketsries.data.remuneration.RemunerationRepository

import toothpick.Factory
import toothpick.Scope

class `RemunerationInteractor$$Factory` : Factory<RemunerationInteractor> {
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope) = RemunerationInteractor(getTargetScope(scope).getInstance(RemunerationRepository::class.java))

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

}
