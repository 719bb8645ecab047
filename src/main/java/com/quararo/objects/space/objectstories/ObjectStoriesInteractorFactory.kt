package com.quararo.objects.space.objectstories

import toothpick.Factory
import toothpick.Scope

class `ObjectStoriesInteractor$$Factory` : Factory<ObjectStoriesInteractor> {

    override fun hasScopeAnnotation() = false

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation() = false

    /**
     * Gets the repository from the given scope and passes it to a new interactor each time this is
     * called.
     */
    override fun createInstance(scope: Scope): ObjectStoriesInteractor {
        return ObjectStoriesInteractor(
            getTargetScope(scope).getInstance(ObjectStoriesRepository::class.java)
        )
    }
}
