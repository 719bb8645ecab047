/*
 * Builds ProfileInteractorImpl by resolving ProfileRepositoryRies from the scope it is handed,
 * since getTargetScope returns its argument; both flags report that no scope or singleton
 * annotation applies.
 */
package com.quararo.profile.ries.space

import toothpick.Factory
import toothpick.Scope

class `ProfileInteractorImpl$$Factory` : Factory<ProfileInteractorImpl> {

    override fun createInstance(scope: Scope): ProfileInteractorImpl {
        val profileRepositoryRies = getTargetScope(scope).getInstance(
            ProfileRepositoryRies::class.java
        )
        return ProfileInteractorImpl(profileRepositoryRies)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
