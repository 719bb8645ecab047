/*
 * Builds a ShowsPresenter for the Toothpick injector by looking up each of its five dependencies
 * in the given scope and passing them in constructor order. Both annotation flags return false, so
 * the presenter is not tied to a scope or kept as a singleton, and each createInstance call
 * constructs a new one.
 */
package com.mirarel.featuresold.shows

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import toothpick.Factory
import toothpick.Scope

class `ShowsPresenter$$Factory` : Factory<ShowsPresenter> {

    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(
        scope: Scope
    ): ShowsPresenter {
        // getTargetScope returns the scope unchanged, so all lookups resolve against the caller's
        // own scope.
        val targetScope = getTargetScope(scope)
        val schedulers =
            targetScope.getInstance(SchedulersProvider::class.java)
        val showsQueueHolder =
            targetScope.getInstance(ShowsSearchHolder::class.java)
        val resourceManager =
            targetScope.getInstance(ResourceManager::class.java)
        val showsTopBarHolder =
            targetScope.getInstance(ShowsTopBarHolder::class.java)
        val showsTabHolder =
            targetScope.getInstance(ShowsTabHolder::class.java)
        return com.mirarel.featuresold.shows.ShowsPresenter(
            schedulers,
            showsQueueHolder,
            resourceManager,
            showsTopBarHolder,
            showsTabHolder
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
