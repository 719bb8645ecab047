/*
 * Builds the presenter for Toothpick from the scope it is given. The two Long ids are looked up as
 * PrimitiveWrapper bindings named after the CottageVillageId and CottageVillageQueueId
 * annotations, so those names must match the ones used when the ids were bound. Every other
 * dependency is resolved by its class, and the constructor is then called in parameter order.
 */
package com.mirarel.featuresold.cottagevillage.details

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.cottagevillage.CottageVillageRepository
import toothpick.Factory
import toothpick.Scope

class `CottageVillageQueuePresenter$$Factory` : Factory<CottageVillageQueuePresenter> {
  override fun createInstance(scope: Scope): CottageVillageQueuePresenter {
    val targetScope = getTargetScope(scope)

    // The binding is fetched by its raw class, so the cast to PrimitiveWrapper<Long> is not
    // checked at runtime. A wrong element type would only fail later, when value is read.
    @Suppress("UNCHECKED_CAST")
    val cottageVillageId = targetScope.getInstance(PrimitiveWrapper::class.java,
        "com.veltario.objectsui.di.CottageVillageId") as PrimitiveWrapper<Long>
    @Suppress("UNCHECKED_CAST")
    val queueId = targetScope.getInstance(PrimitiveWrapper::class.java,
        "com.veltario.objectsui.di.CottageVillageQueueId") as PrimitiveWrapper<Long>
    val schedulers = targetScope.getInstance(SchedulersProvider::class.java)
    val resourceManager = targetScope.getInstance(ResourceManager::class.java)
    val currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java)
    val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
    val cottageVillageRepository = targetScope.getInstance(CottageVillageRepository::class.java)
    return CottageVillageQueuePresenter(cottageVillageId, queueId, schedulers, resourceManager, currencyInteractor, dialogRouter, cottageVillageRepository)
  }

  /**
   * Dependencies are resolved in the scope passed in, with no lookup of a parent scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags are false, so Toothpick treats the presenter as unscoped rather than as a singleton
   * tied to a scope.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
