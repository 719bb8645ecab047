/*
 * Builds NewsPresenter for the Toothpick dependency injector. Each dependency is looked up in the
 * given scope and passed to the constructor by name. The factory reports no scope or singleton
 * annotation.
 */
package com.mirarel.featuresold.news.detail

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.mirarel.business.news.NewsInteractor
import toothpick.Factory
import toothpick.Scope

class `NewsPresenter$$Factory` : Factory<NewsPresenter> {
    override fun createInstance(scope: Scope): NewsPresenter {

        // Instances come from the scope passed in, since getTargetScope returns it unchanged.
        val factory = getTargetScope(scope)

        // Looked up under the NewsId qualifier's name. The cast to a Long wrapper is unchecked, so
        // a binding of another type would fail only when the presenter reads the value.
        val newsId = factory.getInstance(PrimitiveWrapper::class.java, "com.mirarel.featuresold.news.di.NewsId") as PrimitiveWrapper<Long>
        val schedulers = factory.getInstance(SchedulersProvider::class.java)
        val fragmentRouter = factory.getInstance(FragmentRouter::class.java)
        val dialogRouter = factory.getInstance(DialogRouter::class.java)
        val resourceManager = factory.getInstance(ResourceManager::class.java)
        val newsInteractor = factory.getInstance(NewsInteractor::class.java)
        val networkStatusService = factory.getInstance(NetworkStatusService::class.java)
        val overlayInteractor = factory.getInstance(LoaderOverlayInteractor::class.java)

        return NewsPresenter(
            newsId = newsId,
            schedulers = schedulers,
            fragmentRouter = fragmentRouter,
            dialogRouter = dialogRouter,
            resourceManager = resourceManager,
            newsInteractor = newsInteractor,
            networkStatusService = networkStatusService,
            overlayInteractor = overlayInteractor
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * With both flags false, the presenter is neither treated as a singleton nor tied to a scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
