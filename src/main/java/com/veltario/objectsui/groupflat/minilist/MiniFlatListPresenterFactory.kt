/*
 * Builds MiniFlatListPresenter for Toothpick by fetching each constructor argument from the given
 * scope, with the flat ids and the filter-search flag looked up by their qualifier annotation
 * names. Those two lookups come back as raw types and are cast to ArrayList<Long> and
 * PrimitiveWrapper<Boolean>; only the outer class is checked at the cast, not the element type. No
 * scope annotation is reported and the target scope is the scope passed in, so each call creates a
 * new presenter from that scope's bindings.
 */
package com.veltario.objectsui.groupflat.minilist

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.ObjectsNavigator
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.flat.NewHouseFlatInteractor
import com.quararo.objects.selected.SelectObjectsInteractor
import toothpick.Factory
import toothpick.Scope

class `MiniFlatListPresenter$$Factory` : Factory<MiniFlatListPresenter> {
  override fun createInstance(scope: Scope): MiniFlatListPresenter {
    val target = getTargetScope(scope)
    val param1 = target.getInstance(SchedulersProvider::class.java)
    val param2 = target.getInstance(java.util.ArrayList::class.java, "com.veltario.objectsui.di.FlatsIds") as ArrayList<Long>
    val param3 = target.getInstance(com.core.stuffs.di.PrimitiveWrapper::class.java, "com.veltario.objectsui.di.IsSearchByFilter") as PrimitiveWrapper<Boolean>
    val param4 = target.getInstance(com.quararo.objects.flat.NewHouseFlatInteractor::class.java)
    val param5 = target.getInstance(com.veltario.client.smartnavigation.android.fragment.FragmentRouter::class.java)
    val param6 = target.getInstance(com.quararo.catalogs.currency.CurrencyInteractor::class.java)
    val param7 = target.getInstance(com.core.stuffs.resources.ResourceManager::class.java)
    val param8 = target.getInstance(com.veltario.objectsui.ObjectsNavigator::class.java)
    val param9 = target.getInstance(com.quararo.objects.selected.SelectObjectsInteractor::class.java)
    // Arguments are passed by position, so their order must match the constructor's parameter
    // list.
    return MiniFlatListPresenter(param1, param2, param3, param4, param5, param6, param7, param8, param9)
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope) : Scope {
  	 return scope
  }
}
