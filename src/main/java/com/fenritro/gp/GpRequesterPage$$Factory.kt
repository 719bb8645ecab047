/*
 * Creates a GpRequesterPage for Toothpick by taking a DefinitionObjectInteractor from the given
 * scope. No scope or singleton annotation is reported, so each call yields a new instance.
 */
package com.fenritro.gp

import com.quararo.objects.create.definitionobject.DefinitionObjectInteractor
import toothpick.Factory
import toothpick.Scope

class `GpRequesterPage$$Factory`: Factory<GpRequesterPage> {
    override fun createInstance(scope: Scope): GpRequesterPage {
        val cottageVillageRepository = getTargetScope(scope)
            .getInstance(DefinitionObjectInteractor::class.java)
        return GpRequesterPage(cottageVillageRepository)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
