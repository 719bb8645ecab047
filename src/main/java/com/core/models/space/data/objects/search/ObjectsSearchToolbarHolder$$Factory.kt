/*
 * Toothpick factory that creates a new ObjectsSearchToolbarHolder through its no-argument
 * constructor in whatever scope asks for one.
 */
package com.core.models.space.data.objects.search

import toothpick.Factory
import toothpick.Scope

class `ObjectsSearchToolbarHolder$$Factory` : Factory<ObjectsSearchToolbarHolder> {
    override fun createInstance(scope: Scope): ObjectsSearchToolbarHolder {
        return ObjectsSearchToolbarHolder()
    }

    /**
     * Returns the requesting scope unchanged and reports no scope or singleton annotation, so each
     * request gets a new, unscoped instance.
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
