/*
 * Builds `ClientTicketSelectDelegate` instances for Toothpick by looking up its four constructor
 * dependencies in the scope it is given.
 */
package com.quararo.calendar.createold

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `ClientTicketSelectDelegate$$Factory` : Factory<ClientTicketSelectDelegate> {

  /**
   * Each dependency is resolved from the same scope and passed in the constructor's order:
   * resource manager, interactor, schedulers, router.
   */
  override fun createInstance(scope: Scope): ClientTicketSelectDelegate {
    val param0 = getTargetScope(scope).getInstance(ResourceManager::class.java)
    val param1 = getTargetScope(scope).getInstance(TicketInteractor::class.java)
    val param2 = getTargetScope(scope).getInstance(SchedulersProvider::class.java)
    val param3 = getTargetScope(scope).getInstance(DialogRouter::class.java)
    return ClientTicketSelectDelegate(param0, param1, param2, param3)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags are false, so the delegate is not tied to a scope. Each `createInstance` call
   * builds a new delegate.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }
}
