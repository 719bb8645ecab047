/*
 * Toothpick factory that creates a new RealtorObjectsRepository on each call. It resolves Http and
 * ResourceManager straight from the passed scope, which is also its target scope, with no scope or
 * singleton annotation.
 */
package com.mirarel.data.realtorobjects

import com.core.stuffs.resources.ResourceManager
import network.Http
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for [RealtorObjectsRepository]
 */
class `RealtorObjectsRepository$$Factory` : Factory<RealtorObjectsRepository> {
    override fun getTargetScope(scope: Scope) = scope

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope): RealtorObjectsRepository {
        return RealtorObjectsRepository(scope.getInstance(Http::class.java), scope.getInstance(ResourceManager::class.java))
    }
}
