/*
 * Builds a NewsSearchPresenter for a Toothpick scope by resolving the scheduler provider, news
 * interactor, resource manager and fragment router from that scope. Both annotation checks return
 * false and the target scope is the scope passed in.
 */
package com.mirarel.features.news.search

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.mirarel.businessspace.news.NewsInteractor
import toothpick.Factory
import toothpick.Scope

class `NewsSearchPresenter$$Factory` : Factory<NewsSearchPresenter> {
    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Constructs a new presenter on each call, in the same argument order as its constructor.
     */
    override fun createInstance(scope: Scope): NewsSearchPresenter {
        val targetScope = getTargetScope(scope)
        val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
        val newsInteractor = targetScope.getInstance(NewsInteractor::class.java)
        val resourceManager = targetScope.getInstance(ResourceManager::class.java)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        return NewsSearchPresenter(schedulers, newsInteractor, resourceManager, fragmentRouter)
    }
}
