/*
 * Builds ObjectAddressPresenter for Toothpick by taking each constructor dependency from the given
 * scope, in constructor order. The ticket id is resolved as a PrimitiveWrapper under a name equal
 * to the TicketId annotation's qualified name. Because the factory reports no scope or singleton
 * annotation, it resolves from whatever scope it is handed.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectaddress

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.district.DistrictInteractor
import com.quararo.catalogs.street.StreetInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.remunerationold.rentlease.AgencyHolder
import toothpick.Factory
import toothpick.Scope

class `ObjectAddressPresenter$$Factory` : Factory<ObjectAddressPresenter> {

  /**
   * Returns the incoming scope unchanged, so all dependencies come from the caller's scope.
   */
  override fun getTargetScope(scope: Scope) =
      scope

  override fun createInstance(scope: Scope): ObjectAddressPresenter {
    val targetScope = getTargetScope(scope)
    return ObjectAddressPresenter(
        targetScope.getInstance(PrimitiveWrapper::class.java, "com.quararo.ticketsries.TicketId") as PrimitiveWrapper<Long>,
        targetScope.getInstance(SchedulersProvider::class.java),
        targetScope.getInstance(DialogRouter::class.java),
        targetScope.getInstance(TicketInteractor::class.java),
        targetScope.getInstance(StreetInteractor::class.java),
        targetScope.getInstance(DistrictInteractor::class.java),
        targetScope.getInstance(CityInteractor::class.java),
        targetScope.getInstance(ApplicationCityInteractor::class.java),
        targetScope.getInstance(AgencyHolder::class.java),
        targetScope.getInstance(StubFacade::class.java)
    )
  }

  /**
   * With both flags false, Toothpick does not treat the presenter as a scoped singleton.
   */
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
