/*
 * Creates a FirebaseMessagingService with its no-argument constructor, then fills its lateinit
 * fields through the member injector, using the given scope unchanged.
 */
package com.veltario.notification.firebase

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

/**
 * A factory that will be used by Toothpick to create [FirebaseMessagingService] and inject its dependencies.
 */
class `FirebaseMessagingService$$Factory` : Factory<FirebaseMessagingService> {
    /**
     * Created once per factory and reused for every instance this factory builds.
     */
    private val memberInjector: MemberInjector<FirebaseMessagingService> =
        `FirebaseMessagingService$$MemberInjector`()

    override fun createInstance(scope: Scope): FirebaseMessagingService {
        val targetScope = getTargetScope(scope)
        val firebaseMessagingService = FirebaseMessagingService()
        // Must run before the instance is returned, or its lateinit fields throw on first access.
        memberInjector.inject(firebaseMessagingService, targetScope)
        return firebaseMessagingService
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
