/*
 * Creates a CottageVillagesRequesterPage for Toothpick by taking a CottageVillageRepository from
 * the given scope and passing it to the constructor, so each call builds a new page object.
 */
package com.fenritro.cottagevillage

import com.quararo.objects.cottagevillage.CottageVillageRepository
import toothpick.Factory
import toothpick.Scope

class `CottageVillagesRequesterPage$$Factory`: Factory<CottageVillagesRequesterPage> {
    override fun createInstance(scope: Scope): CottageVillagesRequesterPage {
        val cottageVillageRepository = getTargetScope(scope)
                .getInstance(CottageVillageRepository::class.java)
        return CottageVillagesRequesterPage(cottageVillageRepository)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Dependencies are looked up in the caller's own scope, not a parent one.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
