/*
 * Builds FcmInteractor for Toothpick by pulling its three dependencies from the given scope. There
 * is no scope or singleton annotation, so each request creates a new instance.
 */
package com.veltario.notification.fcm

import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.TokenRepository
import com.dorroro.profile.core.data.CommonProfile
import toothpick.Factory
import toothpick.Scope

// Toothpick finds factories by the "$$Factory" class name suffix
class `FcmInteractor$$Factory` : Factory<FcmInteractor> {
    /**
     * The scope hands back the raw ProfileInteractor type, so the CommonProfile type argument
     * cannot be checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): FcmInteractor {
        val targetScope = getTargetScope(scope)

        return FcmInteractor(
            targetScope.getInstance(ProfileInteractor::class.java) as ProfileInteractor<CommonProfile>,
            targetScope.getInstance(FcmRepository::class.java),
            targetScope.getInstance(TokenRepository::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
