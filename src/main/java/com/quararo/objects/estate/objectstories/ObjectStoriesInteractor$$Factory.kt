/*
 * Toothpick factory whose createInstance builds a new ObjectStoriesInteractor on each call, taking
 * the ObjectStoriesRepository from the scope it is given. Because it reports no scope or singleton
 * annotation, getTargetScope returns the caller's scope unchanged.
 */
package com.quararo.objects.estate.objectstories

import toothpick.Factory
import toothpick.Scope

class `ObjectStoriesInteractor$$Factory` :
    Factory<ObjectStoriesInteractor> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): ObjectStoriesInteractor {
        return ObjectStoriesInteractor(
            getTargetScope(scope).getInstance(
                ObjectStoriesRepository::class.java
            )
        )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
