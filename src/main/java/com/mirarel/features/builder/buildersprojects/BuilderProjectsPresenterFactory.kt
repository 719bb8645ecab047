/*
 * Builds the projects presenter from a dependency scope by fetching each constructor argument in
 * order and passing them to the constructor. The builder id is looked up by the qualifier's full
 * class name, matching the named binding installed by the fragment's injector. Lookups use the
 * scope passed in, no scope or singleton annotation is reported, and createInstance builds a new
 * presenter on each call.
 */
package com.mirarel.features.builder.buildersprojects

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.objects.space.newcomplex.NewComplexInBuilderInteractor

import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
class `BuilderProjectsPresenter$$Factory` : Factory<BuilderProjectsPresenter> {

  override fun createInstance(scope: Scope): BuilderProjectsPresenter {
    val targetScope = getTargetScope(scope)

    val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.objectsui.di.BuilderId") as PrimitiveWrapper<kotlin.Long>
    val param2 = targetScope.getInstance(SchedulersProvider::class.java)
    val param3 = targetScope.getInstance(FragmentRouter::class.java)
    val param4 = targetScope.getInstance(NewComplexInBuilderInteractor::class.java)
    val param5 = targetScope.getInstance(ResourceManager::class.java)

    return BuilderProjectsPresenter(param1, param2, param3, param4, param5)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

}
