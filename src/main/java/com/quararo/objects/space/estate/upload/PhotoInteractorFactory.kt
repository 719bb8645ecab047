/*
 * Builds a PhotoInteractor for Toothpick, fetching its PhotoRepository from the scope it was asked
 * in.
 */
package com.quararo.objects.space.estate.upload

import toothpick.Factory
import toothpick.Scope

class `PhotoInteractor$$Factory` : Factory<PhotoInteractor> {
    override fun createInstance(scope: Scope): PhotoInteractor {
        val photoRepository = getTargetScope(scope).getInstance(PhotoRepository::class.java)
        return PhotoInteractor(photoRepository 
		 )
	}

	/**
	 * Returning the given scope unchanged makes the repository resolve from the requesting scope
	 * itself.
	 */
	override fun getTargetScope(scope: Scope) = scope

	override fun hasProvidesSingletonInScopeAnnotation(): Boolean  = false
	override fun hasScopeAnnotation(): Boolean  = false
}
