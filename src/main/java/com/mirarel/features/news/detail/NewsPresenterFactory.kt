/*
 * Builds NewsPresenter instances for Toothpick. It declares no scope or singleton annotation, so
 * each instance is created in whichever scope requests it. createInstance fetches each constructor
 * dependency from that scope, in the same order as the constructor parameters, and passes them by
 * position.
 */
package com.mirarel.features.news.detail

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.mirarel.businessspace.news.NewsInteractor

import toothpick.Factory
import toothpick.Scope

class `NewsPresenter$$Factory` : Factory<NewsPresenter> {

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): NewsPresenter {
    val localScope = getTargetScope(scope)
    // The news id is looked up by name under the qualifier's fully qualified class name, and the
    // unchecked cast assumes that binding wraps a Long.
    val param1 =
      localScope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.features.news.di.NewsId") as PrimitiveWrapper<Long>
    val param2 = localScope.getInstance(SchedulersProvider::class.java)
    val param3 = localScope.getInstance(FragmentRouter::class.java)
    val param4 = localScope.getInstance(DialogRouter::class.java)
    val param5 = localScope.getInstance(ResourceManager::class.java)
    val param6 = localScope.getInstance(NewsInteractor::class.java)
    val param7 = localScope.getInstance(NetworkStatusService::class.java)
    val param8 = localScope.getInstance(LoaderOverlayInteractor::class.java)
    val param9 = localScope.getInstance(StubFacade::class.java)
    // Arguments are passed by position, so this order must follow the NewsPresenter constructor
    // whenever its parameters change.
    return NewsPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9)
  }
}
