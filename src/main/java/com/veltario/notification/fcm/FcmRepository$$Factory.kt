/*
 * Builds an FcmRepository for Toothpick from two Http instances and a KeyValueStorage, all taken
 * from the given scope, which is used unchanged.
 */
package com.veltario.notification.fcm

import com.veltario.notification.di.EChatHttp
import com.dratatix.KeyValueStorage

import network.Http

import toothpick.Factory
import toothpick.Scope

/**
 * Factory for [FcmRepository].
 * It'll be used by Toothpick to inject FcmRepository.
 */
class `FcmRepository$$Factory` : Factory<FcmRepository> {
    override fun createInstance(scope: Scope): FcmRepository {
        val targetScope = getTargetScope(scope)
        // The first Http is looked up under the EChatHttp qualifier name, and the second is the
        // unqualified binding; swapping them would change which client posts tokens.
        val fcmRepository = FcmRepository(targetScope.getInstance(Http::class.java, EChatHttp::class.java.canonicalName),
            targetScope.getInstance(Http::class.java), targetScope.getInstance(KeyValueStorage::class.java))
        return fcmRepository
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
