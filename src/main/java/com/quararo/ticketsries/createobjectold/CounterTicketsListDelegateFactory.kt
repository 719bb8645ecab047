/*
 * Builds CounterTicketsListDelegate for Toothpick by reading its four dependencies from the scope
 * it is given and passing them to the constructor in order.
 */
package com.quararo.ticketsries.createobjectold

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

internal class `CounterTicketsListDelegate$$Factory` : Factory<CounterTicketsListDelegate> {

  override fun createInstance(scope: Scope): CounterTicketsListDelegate {
    val targetScope = getTargetScope(scope)
    val resourceManager = targetScope.getInstance<ResourceManager>(ResourceManager::class.java)
    val ticketInteractor = targetScope.getInstance<TicketInteractor>(TicketInteractor::class.java)
    val dialogRouter = targetScope.getInstance<DialogRouter>(DialogRouter::class.java)
    val scheduler =
      targetScope.getInstance<SchedulersProvider>(SchedulersProvider::class.java)
    return CounterTicketsListDelegate(resourceManager, ticketInteractor, dialogRouter,
        scheduler)
  }

  /**
   * The scope is returned unchanged, so every dependency comes from the scope the caller passed
   * in.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags are false because the class has no scope or singleton annotation, so Toothpick
   * binds it to no scope.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
