/*
 * Toothpick factory that creates DealsMembersInteractor with the DealsMembersRepository taken from
 * the given scope.
 */
package com.quararo.parsecatalogs.dealsmembers

import toothpick.Factory
import toothpick.Scope

class `DealsMembersInteractor$$Factory` : Factory<DealsMembersInteractor> {

  override fun createInstance(scope: Scope): DealsMembersInteractor {
    val targetScope = getTargetScope(scope)
    val param1Of0 = targetScope.getInstance(com.quararo.parsecatalogs.dealsmembers.DealsMembersRepository::class.java)
    
    return com.quararo.parsecatalogs.dealsmembers.DealsMembersInteractor(param1Of0)
      
  }

  /**
   * Resolves in the scope that is handed in and, like the flags below, declares no scoping or
   * singleton annotation.
   */
  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesSingletonInScopeAnnotation() = false

  override fun hasScopeAnnotation() = false
}
