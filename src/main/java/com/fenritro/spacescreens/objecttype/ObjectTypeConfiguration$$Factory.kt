/*
 * Toothpick factory that creates a new ObjectTypeConfiguration on each call. It takes the params
 * and ResourceManager from the scope passed in and declares no scope or singleton annotation.
 */
package com.fenritro.spacescreens.objecttype

import com.core.stuffs.resources.ResourceManager
import toothpick.Factory
import toothpick.Scope

class `ObjectTypeConfiguration$$Factory` : Factory<ObjectTypeConfiguration> {
    override fun hasProvidesSingletonInScopeAnnotation() = false

    override fun createInstance(scope: Scope): ObjectTypeConfiguration {
        val targetScope = getTargetScope(scope)
        val params = targetScope.getInstance(ObjectTypeParams::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        return ObjectTypeConfiguration(params, resourceManager)
    }

    override fun hasScopeAnnotation() = false
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
