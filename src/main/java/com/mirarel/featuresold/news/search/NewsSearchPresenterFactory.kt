/*
 * Builds NewsSearchPresenter for Toothpick by resolving its four constructor dependencies from the
 * scope it is given, which getTargetScope returns unchanged.
 */
package com.mirarel.featuresold.news.search

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.mirarel.business.news.NewsInteractor
import toothpick.Factory
import toothpick.Scope

class `NewsSearchPresenter$$Factory` : Factory<NewsSearchPresenter> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): NewsSearchPresenter {
        val targetScope = getTargetScope(scope)
        return NewsSearchPresenter(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(NewsInteractor::class.java),
            targetScope.getInstance(ResourceManager::class.java),
            targetScope.getInstance(FragmentRouter::class.java)
        )
    }

    /**
     * Returning false from both methods tells Toothpick that the presenter has no scope annotation
     * and is not provided as a singleton in a scope.
     */
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
