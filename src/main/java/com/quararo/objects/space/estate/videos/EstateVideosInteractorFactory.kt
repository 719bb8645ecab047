/*
 * Builds an EstateVideosInteractor for Toothpick, resolving its EstateVideosRepository from the
 * scope it is asked in, since getTargetScope hands that scope back unchanged.
 */
package com.quararo.objects.space.estate.videos

import toothpick.Factory
import toothpick.Scope

class `EstateVideosInteractor$$Factory` : Factory<EstateVideosInteractor> {
    override fun createInstance(scope: Scope): EstateVideosInteractor {
        val estateVideosRepository = getTargetScope(scope).getInstance(EstateVideosRepository::class.java)
        return EstateVideosInteractor(estateVideosRepository 
		 )
	}

	override fun getTargetScope(scope: Scope) = scope

	/**
	 * No scope or singleton annotation is reported.
	 */
	override fun hasProvidesSingletonInScopeAnnotation(): Boolean  = false
	override fun hasScopeAnnotation(): Boolean  = false
}
