/*
 * Toothpick factory for CottageVillageRepositoryImpl that pulls four dependencies from the given
 * scope and passes them to the constructor in the same order. These are an Http client, two
 * qualifier-named ObjectBox boxes and SpecialistRepository. Each call creates a new instance.
 */
package com.quararo.objects.cottagevillage

import com.quararo.specialist.SpecialistRepository
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `CottageVillageRepositoryImpl$$Factory` : Factory<CottageVillageRepositoryImpl> {
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): CottageVillageRepositoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Http::class.java)
    // Each named box is resolved by the qualifier's full name, so the string must stay in step
    // with @CottageVillageBox or @CottageVillageParamsBox. The casts are unchecked.
    var param2 = targetScope.getInstance(Box::class.java, "com.core.models.di.CottageVillageBox") as Box<com.core.models.data.cottagevillage.CottageVillageEntity>
    var param3 = targetScope.getInstance(Box::class.java, "com.core.models.di.CottageVillageParamsBox") as Box<com.core.models.data.cottagevillage.param.CottageVillageParamEntity>
    val param4 = targetScope.getInstance(SpecialistRepository::class.java)
    return CottageVillageRepositoryImpl(param1, param2, param3, param4)
  }

}
