/*
 * Toothpick factory that creates EchatNotificationRepository from a KeyValueStorage resolved in
 * the given scope, so that storage must be bound there first.
 */
package com.veltario.notification.echat

import com.dratatix.KeyValueStorage

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "<Class>$$Factory" name.
class `EchatNotificationRepository$$Factory`: Factory<EchatNotificationRepository> {

    /**
     * Builds a new repository on every call, and nothing here caches it.
     */
    override fun createInstance(scope: Scope): EchatNotificationRepository {
        return EchatNotificationRepository(
            getTargetScope(scope).getInstance(KeyValueStorage::class.java)
        )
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
