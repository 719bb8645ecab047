/*
 * Builds a GenplanPresenter for Toothpick injection. Each of the twelve constructor arguments is
 * looked up in the given scope, in constructor order, and passed by position. The three primitive
 * wrappers share the raw PrimitiveWrapper type, so only the qualifier names tell them apart.
 * Swapping a name would pass, for example, the city id as the complex id with no type error. No
 * scope or singleton annotation is reported, so no scope caches the instance.
 */
package com.veltario.objectsui.newcomplex.genplan

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.objectsui.ObjectsNavigator
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.objects.training.genplan.GenplanTrainingInteractor
import toothpick.Factory
import toothpick.Scope

class `GenplanPresenter$$Factory` : Factory<GenplanPresenter> {

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun createInstance(scope: Scope): GenplanPresenter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(SchedulersProvider::class.java)
    // The cast to PrimitiveWrapper<Long> is unchecked because of type erasure, so a binding with
    // the wrong value type fails only where the value is read.
    val param2 = targetScope.getInstance(
        PrimitiveWrapper::class.java,
        "com.veltario.objectsui.di.NewComplexId"
    ) as PrimitiveWrapper<Long>
    val param3 = targetScope.getInstance(
        PrimitiveWrapper::class.java,
        "com.veltario.objectsui.di.IsSearchByFilter"
    ) as PrimitiveWrapper<Boolean>
    val param4 = targetScope.getInstance(
        PrimitiveWrapper::class.java,
        "com.veltario.objectsui.di.CityId"
    ) as PrimitiveWrapper<Long>
    val param5 = targetScope.getInstance(FragmentRouter::class.java)
    val param6 = targetScope.getInstance(DialogRouter::class.java)
    val param7 = targetScope.getInstance(GenplanTrainingInteractor::class.java)
    val param8 = targetScope.getInstance(ResourceManager::class.java)
    val param9 = targetScope.getInstance(StubFacade::class.java)
    val param10 = targetScope.getInstance(ObjectsNavigator::class.java)
    val param11 = targetScope.getInstance(SearchFilterInteractor::class.java)
    val param12 = targetScope.getInstance(NewHouseInNewComplexInteractor::class.java)
    return GenplanPresenter(
        param1,
        param2,
        param3,
        param4,
        param5,
        param6,
        param7,
        param8,
        param9,
        param10,
        param11,
        param12
    )
  }

  /**
   * Lookups run in exactly the scope passed in.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
