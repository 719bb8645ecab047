/*
 * A Toothpick factory that builds a ResourceManager from the Context bound in the given scope. It
 * targets that same scope, declares no scope or singleton annotation, and builds a new instance on
 * each createInstance call.
 */
package com.core.stuffs.resources

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class `ResourceManager$$Factory` : Factory<ResourceManager> {
    override fun createInstance(scope: Scope): ResourceManager {
        return ResourceManager(getTargetScope(scope).getInstance(Context::class.java))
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
