/*
 * Builds AgencyInteractor for Toothpick by resolving an AgencyRepository from the given scope;
 * with no scope annotation, the scope passed in is used as is and a new instance is created on
 * each call.
 */
package com.quararo.catalogs.space.agency

import toothpick.Factory
import toothpick.Scope

class `AgencyInteractor$$Factory` : Factory<AgencyInteractor> {
    override fun hasScopeAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): AgencyInteractor {
        val targetScope = getTargetScope(scope)
        val agencyRepository = targetScope.getInstance(AgencyRepository::class.java)
        return AgencyInteractor(agencyRepository)
    }

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
