/*
 * Builds NewsContainerPresenter for the dependency-injection library. It looks up each constructor
 * argument in the given scope and passes them in constructor order. Both annotation checks return
 * false, and the target scope is the scope passed in, so each createInstance call constructs a new
 * presenter rather than returning a stored one.
 */
package com.mirarel.featuresold.news

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.mirarel.business.news.NewsInteractor
import toothpick.Factory
import toothpick.Scope

class `NewsContainerPresenter$$Factory` : Factory<NewsContainerPresenter> {
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): NewsContainerPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val newsInteractor = targetScope.getInstance(NewsInteractor::class.java)
        // The holder is resolved from the same scope, so the presenter observes whatever holder
        // instance that scope binds.
        val shouldHideTabsHolder =
            targetScope.getInstance(NewsTabsVisibilityHolder::class.java)
        return NewsContainerPresenter(
            schedulers,
            fragmentRouter,
            newsInteractor,
            shouldHideTabsHolder
        )
    }

    override fun hasScopeAnnotation(): Boolean = false
}
