/*
 * Builds the interactor for Toothpick: createInstance resolves the repository from the given scope
 * and passes it to the constructor, so each call yields a new instance.
 */
package com.veltario.filter.space.cottagevillage

import com.quararo.objects.space.cottagevillage.CottageVillageRepository

import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by the "$$Factory" suffix of the target class name
class `CottageVillageInteractorImpl$$Factory` : Factory<CottageVillageInteractorImpl> {

    override fun createInstance(scope: Scope): CottageVillageInteractorImpl {
        val targetScope = getTargetScope(scope)
        val cottageVillageRepository = targetScope.getInstance(CottageVillageRepository::class.java)
        return CottageVillageInteractorImpl(
            cottageVillageRepository
        )
    }

    /**
     * The caller's scope is used as is, so the repository is looked up there.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags false, so Toothpick does not cache the instance.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

}
