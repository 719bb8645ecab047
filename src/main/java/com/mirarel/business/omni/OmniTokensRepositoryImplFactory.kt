/*
 * Builds OmniTokensRepositoryImpl for Toothpick by resolving each of its five constructor
 * dependencies from the given scope and passing them in constructor order.
 */
package com.mirarel.business.omni

import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.data.Profile
import com.dorroro.profile.core.ProfileInteractor
import com.google.gson.Gson
import com.dratatix.KeyValueStorage
import network.Http
import toothpick.Factory
import toothpick.Scope

class `OmniTokensRepositoryImpl$$Factory` : Factory<OmniTokensRepositoryImpl> {
    override fun createInstance(scope: Scope): OmniTokensRepositoryImpl {
        // getTargetScope returns the scope unchanged, so every dependency resolves from the
        // caller's scope.
        val targetScope = getTargetScope(scope)
        val profileInteractorRies = targetScope.getInstance(ProfileInteractorRies::class.java)
        // getInstance takes the raw ProfileInteractor class, which cannot carry the Profile type
        // argument, so the result is cast unchecked.
        val profileInteractor = targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<Profile>
        val http = targetScope.getInstance(Http::class.java)
        val gson = targetScope.getInstance(Gson::class.java)
        val keyValueStorage = targetScope.getInstance(KeyValueStorage::class.java)
        return OmniTokensRepositoryImpl(
            profileInteractorRies,
            profileInteractor,
            http,
            gson,
            keyValueStorage
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * This flag and hasScopeAnnotation both report false, so the factory declares no scope binding
     * and no singleton.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
