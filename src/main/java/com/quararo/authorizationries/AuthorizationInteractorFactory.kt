/*
 * Builds an AuthorizationInteractor for Toothpick by resolving its four dependencies from the
 * scope it is given. It uses that scope directly as its target and reports no scope or singleton
 * annotation.
 */
package com.quararo.authorizationries

import com.veltario.authorizationspace.business.SpaceAuthorizationInteractor
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import toothpick.Factory
import toothpick.Scope

class `AuthorizationInteractor$$Factory` : Factory<AuthorizationInteractor> {

    override fun createInstance(scope: Scope): AuthorizationInteractor {
        getTargetScope(scope).let {
            return AuthorizationInteractor(
                    it.getInstance(AuthorizationRepository::class.java),
                    it.getInstance(SpaceAuthorizationInteractor::class.java),
                    it.getInstance(String::class.java, "com.core.models.di.BuildTypeName"),
                    it.getInstance(CitiesWithEnabledSpaceInteractor::class.java)
            )
        }
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
