/*
 * Lets Toothpick create a new FavoriteSpecialistInteractor per request.
 * FavoriteSpecialistRepository resolves from the requesting scope, because neither annotation flag
 * is set and getTargetScope returns that scope.
 */
package com.mirarel.business.specialist

import com.mirarel.data.specialist.FavoriteSpecialistRepository

import toothpick.Factory
import toothpick.Scope

class `FavoriteSpecialistInteractor$$Factory` : Factory<FavoriteSpecialistInteractor> {

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): FavoriteSpecialistInteractor {

        val targetScope = getTargetScope(scope)
        val favoriteSpecialistRepository = targetScope.getInstance(FavoriteSpecialistRepository::class.java)

        // The named argument ties the value to the constructor parameter by name rather than by
        // position.
        return FavoriteSpecialistInteractor(favoriteSpecialistRepository = favoriteSpecialistRepository)
    }

}
