/*
 * Toothpick factory that builds a new SpaceAuthorizationInteractor, fetching its repository from
 * the scope it is given.
 */
package com.veltario.authorizationspace.business

import com.veltario.authorizationspace.data.SpaceAuthorizationRepository
import toothpick.Factory
import toothpick.Scope

class `SpaceAuthorizationInteractor$$Factory` : Factory<SpaceAuthorizationInteractor> {
    override fun createInstance(scope: Scope): SpaceAuthorizationInteractor = SpaceAuthorizationInteractor(
        spaceAuthorizationRepository = getTargetScope(scope).getInstance(SpaceAuthorizationRepository::class.java)
    )

    /**
     * Dependencies resolve in the caller's own scope, and both annotation flags below report no
     * scoping or singleton.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
