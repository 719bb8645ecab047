/*
 * Builds NewsListPresenter for the Toothpick DI library. Each constructor dependency is taken from
 * the given scope, and the Boolean wrapper is looked up by its IsRecent qualifier name. The
 * arguments are passed in constructor order. The incoming scope is used as-is, and because neither
 * a scope annotation nor a singleton annotation is declared, every call creates a new presenter.
 */
package com.mirarel.features.news.list

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.mirarel.businessspace.news.NewsInteractor
import com.mirarel.features.news.NewsTabsVisibilityHolder
import toothpick.Factory
import toothpick.Scope

class `NewsListPresenter$$Factory` : Factory<NewsListPresenter> {
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope): NewsListPresenter {
        val targetScope = getTargetScope(scope)
        val isRecent = targetScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.features.news.di.IsRecent") as PrimitiveWrapper<Boolean>
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val newsInteractor = targetScope.getInstance(NewsInteractor::class.java)
        val newsTabsVisibilityHolder = targetScope.getInstance(NewsTabsVisibilityHolder::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        return NewsListPresenter(isRecent, schedulers, newsInteractor, newsTabsVisibilityHolder, fragmentRouter, resourceManager)
    }

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false
}
