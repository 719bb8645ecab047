/*
 * Toothpick factory that builds DealsMembersRepository from the Gson, AssetManager and qualified
 * Box found in the given scope.
 */
package com.quararo.parsecatalogs.dealsmembers

import toothpick.Factory
import toothpick.Scope

class `DealsMembersRepository$$Factory` : Factory<DealsMembersRepository> {

  override fun createInstance(scope: Scope): DealsMembersRepository {
    val targetScope = getTargetScope(scope)
    val param1Of0 = targetScope.getInstance(com.google.gson.Gson::class.java)
    val param2Of0 = targetScope.getInstance(android.content.res.AssetManager::class.java)
    // The box is fetched by the DealsMembersBox qualifier name and cast to the entity type,
    // because the class literal carries no generic argument. The !! below then throws if the cast
    // result is null.
    val param3Of0 = targetScope.getInstance(io.objectbox.Box::class.java, "com.veltario.models.di.DealsMembersBox") as io.objectbox.Box<com.veltario.models.data.dealsmembers.DealsMembersEntity>?
    
    return com.quararo.parsecatalogs.dealsmembers.DealsMembersRepository(param1Of0, param2Of0, param3Of0!!)
      
  }

  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun hasScopeAnnotation() = false
}
