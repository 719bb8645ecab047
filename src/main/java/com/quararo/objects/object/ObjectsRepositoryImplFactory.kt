/*
 * Builds ObjectsRepositoryImpl for Toothpick by resolving each constructor dependency from the
 * scope it is given. The two Http instances differ only by qualifier: the one named after
 * SpaceHttp becomes http, and the unnamed binding becomes developersHttp.
 */
package com.quararo.objects.`object`

import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `ObjectsRepositoryImpl$$Factory` : Factory<ObjectsRepositoryImpl> {

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ObjectsRepositoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Http::class.java, com.core.models.data.common.SpaceHttp::class.java.name)
    val param2 = targetScope.getInstance(Http::class.java)
    // The scope returns a raw Box, so the cast to Box<ObjectEntity> is unchecked and relies on the
    // ObjectEntityBox binding holding that type.
    val param3 = targetScope.getInstance(Box::class.java, com.core.models.di.ObjectEntityBox::class.java.name) as Box<com.core.models.space.data.objects.ObjectEntity>
    val param4 = targetScope.getInstance(com.core.models.data.network.space.SpaceService.MobileService::class.java)
    val param5 = targetScope.getInstance(CurrenciesInteractor::class.java)
    return ObjectsRepositoryImpl(
      http = param1,
      developersHttp = param2,
      objectsBox = param3,
      mobileSpaceService = param4,
      currenciesInteractor = param5,
      )
  }

  /**
   * Both annotation flags return false, so the class is not marked as a scoped singleton.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

}
