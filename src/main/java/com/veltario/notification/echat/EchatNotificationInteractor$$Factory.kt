/*
 * Toothpick factory that builds EchatNotificationInteractor and fetches its repository from the
 * passed scope; both annotation flags return false, marking the type as unscoped.
 */
package com.veltario.notification.echat

import toothpick.Factory
import toothpick.Scope

// Toothpick locates factories by the "<Class>$$Factory" name.
class `EchatNotificationInteractor$$Factory`: Factory<EchatNotificationInteractor> {

    override fun createInstance(scope: Scope): EchatNotificationInteractor {
        return EchatNotificationInteractor(
            getTargetScope(scope).getInstance(EchatNotificationRepository::class.java)
        )
    }

    /**
     * Returns the caller's scope unchanged, so the repository resolves there.
     */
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
