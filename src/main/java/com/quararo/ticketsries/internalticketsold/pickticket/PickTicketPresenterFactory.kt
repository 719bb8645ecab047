/*
 * Builds a PickTicketPresenter for Toothpick by pulling each constructor argument from the scope
 * it is given and passing them by name.
 */
package com.quararo.ticketsries.internalticketsold.pickticket

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.ticketsries.business.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `PickTicketPresenter$$Factory` : Factory<PickTicketPresenter> {

  override fun createInstance(scope: Scope): PickTicketPresenter {

    val targetScope = getTargetScope(scope)
    // Both Long wrappers resolve to the same class, PrimitiveWrapper, and only their name
    // qualifiers tell them apart. The cast restores the generic type, which the class lookup
    // cannot carry.
    val param1 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.veltario.coreandroid.di.CityId") as com.core.stuffs.di.PrimitiveWrapper<kotlin.Long>
    val param2 = targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as com.core.stuffs.di.PrimitiveWrapper<kotlin.Long>
    val param3 = targetScope.getInstance(TicketInteractor::class.java)
    val param4 = targetScope.getInstance(StubFacade::class.java)
    val param5 = targetScope.getInstance(ResourceManager::class.java)
    val param6 = targetScope.getInstance(DialogRouter::class.java)
    val param7 = targetScope.getInstance(SchedulersProvider::class.java)

    return PickTicketPresenter (
        cityId = param1, 
        parentTicketId = param2, 
        ticketInteractor = param3, 
        stubFacade = param4, 
        resourceManager = param5, 
        dialogRouter = param6, 
        schedulers = param7
    )

  }

  /**
   * Resolves from exactly the scope passed in.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags are false, so these flags neither bind the presenter to a scope nor keep it as a
   * singleton.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

}
