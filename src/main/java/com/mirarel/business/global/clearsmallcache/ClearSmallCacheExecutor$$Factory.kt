/*
 * Toothpick factory that builds ClearSmallCacheExecutor by resolving its three constructor
 * dependencies from the scope it is given, in parameter order. Two different TicketInteractor
 * types are requested; the fully qualified one from the business.ticket package fills the third
 * parameter.
 */
package com.mirarel.business.global.clearsmallcache

import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor

import toothpick.Factory
import toothpick.Scope

class `ClearSmallCacheExecutor$$Factory` : Factory<ClearSmallCacheExecutor> {

  /**
   * Returns the scope unchanged, so every dependency below is looked up in the caller's scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): ClearSmallCacheExecutor {
    return ClearSmallCacheExecutor(
      getTargetScope(scope).getInstance(SelectObjectsInteractor::class.java),
      getTargetScope(scope).getInstance(TicketInteractor::class.java),
      getTargetScope(scope).getInstance(com.quararo.ticketsries.business.ticket.TicketInteractor::class.java),
    )
  }

  /**
   * Both flags are false, so Toothpick treats the executor as unscoped and not a scoped singleton.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
}
