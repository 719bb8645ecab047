/*
 * Builds ShowDetailHomePresenter for the dependency container by pulling each constructor argument
 * from the given scope, in the constructor's order. The show id is looked up by the qualifier's
 * full class name, which must match the name the fragment's module binds it under. The target
 * scope is the one passed in and no scope or singleton flag is set, so each call yields a new
 * presenter.
 */
package com.mirarel.features.shows.detail

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.mirarel.businessspace.shows.ShowsInteractor

import toothpick.Factory
import toothpick.Scope

//@formatter:off
public class `ShowDetailHomePresenter$$Factory` : Factory<ShowDetailHomePresenter> {

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): ShowDetailHomePresenter {
val scope = getTargetScope(scope)
val param0: SchedulersProvider = scope.getInstance(SchedulersProvider::class.java)
val param1: PrimitiveWrapper<Long> = scope.getInstance(PrimitiveWrapper::class.java, "com.mirarel.di.ShowId") as PrimitiveWrapper<Long>
val param2: ResourceManager = scope.getInstance(ResourceManager::class.java)
val param3: FragmentRouter = scope.getInstance(FragmentRouter::class.java)
val param4: ShowsInteractor = scope.getInstance(ShowsInteractor::class.java)
return ShowDetailHomePresenter(param0, param1, param2, param3, param4)
}

  override public fun getTargetScope(scope: Scope): Scope {
return scope
}

  override public fun hasProvidesSingletonInScopeAnnotation(): Boolean {
return false
}

  override public fun hasScopeAnnotation(): Boolean {
return false
}
}
