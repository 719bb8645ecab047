/*
 * A Toothpick factory that builds TicketAgencyInteractorImpl by resolving a TicketAgencyRepository
 * from the scope it is given. Each call to createInstance constructs a new instance.
 */
package com.quararo.catalogs.ticketagency

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class `TicketAgencyInteractorImpl$$Factory` : Factory<TicketAgencyInteractorImpl> {

  override fun createInstance(scope: Scope): TicketAgencyInteractorImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(TicketAgencyRepository::class.java)
    return TicketAgencyInteractorImpl(param1)
  }

  /**
   * The factory resolves dependencies in the caller's own scope, because both annotation checks
   * below report false.
   */
  override fun getTargetScope(scope: Scope): Scope {
     return scope
  }

  override fun hasScopeAnnotation(): Boolean {
     return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
     return false
  }
}
