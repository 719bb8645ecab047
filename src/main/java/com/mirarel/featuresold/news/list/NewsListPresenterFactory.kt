/*
 * Builds a NewsListPresenter for Toothpick by taking its six dependencies from the given scope, in
 * the constructor's order.
 */
package com.mirarel.featuresold.news.list

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.mirarel.business.news.NewsInteractor
import com.mirarel.featuresold.news.NewsTabsVisibilityHolder
import com.mirarel.featuresold.news.di.IsRecent
import toothpick.Factory
import toothpick.Scope

class `NewsListPresenter$$Factory` : Factory<NewsListPresenter> {
    /**
     * Dependencies are resolved in the scope passed in, not in a parent or child scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): NewsListPresenter {
        val targetScope = getTargetScope(scope)

        // The Boolean wrapper is looked up under the IsRecent annotation's class name, so a
        // binding with that name must exist. The cast restores the generic type that the class
        // lookup loses.
        val param1: PrimitiveWrapper<Boolean> = targetScope.getInstance(PrimitiveWrapper::class.java, IsRecent::class.java.name) as com.core.stuffs.di.PrimitiveWrapper<Boolean>
        val param2 = targetScope.getInstance(SchedulersProvider::class.java)
        val param3 = targetScope.getInstance(NewsInteractor::class.java)
        val param4 = targetScope.getInstance(NewsTabsVisibilityHolder::class.java)
        val param5 = targetScope.getInstance(FragmentRouter::class.java)
        val param6 = targetScope.getInstance(ResourceManager::class.java)
        return NewsListPresenter(param1, param2, param3, param4, param5, param6)
    }

    /**
     * Both flags are false: the presenter has no scope annotation and is not marked as a singleton
     * in any scope.
     */
    override fun hasScopeAnnotation(): Boolean = false
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
