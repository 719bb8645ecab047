/*
 * Builds an EstatePhotosInteractor for Toothpick by taking EstatePhotosRepository from the target
 * scope and passing it to the constructor.
 */
package com.quararo.objects.space.estate.photos

import toothpick.Factory
import toothpick.Scope

// Toothpick locates this factory by its class name
class `EstatePhotosInteractor$$Factory` : Factory<EstatePhotosInteractor> {

    override fun createInstance(scope: Scope): EstatePhotosInteractor {
        val realScope = getTargetScope(scope)
        val estatePhotosRepository = realScope.getInstance(EstatePhotosRepository::class.java)
        return EstatePhotosInteractor(estatePhotosRepository)
    }

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun hasScopeAnnotation() = false

    /**
     * Returns the requesting scope unchanged, so the repository is looked up in the scope that
     * asked for the interactor.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
}
