/*
 * Builds an OnlineContractRepository for the Toothpick dependency-injection library. It pulls the
 * six constructor arguments from the given scope and passes them to the constructor in order. The
 * scope is used as passed. Both annotation checks answer false, so each createInstance call yields
 * a new repository rather than a scoped singleton.
 */
package com.quararo.ticketsries.onlinecontract

import com.veltario.models.data.ticket.onlinecontract.OnlineContractTemplateEntity
import com.quararo.parsecatalogs.catalogs.ParseCitiesCatalogRepository
import com.quararo.parsecatalogs.catalogs.ParseCountriesCatalogRepository
import com.quararo.parsecatalogs.offices.OfficeSpaceRepository
import com.quararo.ticketsries.dataspace.ticket.TicketRepository
import io.objectbox.Box
import network.Http
import toothpick.Factory
import toothpick.Scope

class `OnlineContractRepository$$Factory` : Factory<OnlineContractRepository> {

  override fun createInstance(scope: Scope): OnlineContractRepository {
    val scope = getTargetScope(scope)
    @Suppress("UNCHECKED_CAST")
    val param1 = scope.getInstance(Box::class.java, "com.veltario.models.di.OnlineContractTemplateBox") as Box<OnlineContractTemplateEntity>
    // The qualifier name here matches the SpaceHttp annotation on the constructor's Http
    // parameter.
    val param2 = scope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
    val param3 = scope.getInstance(TicketRepository::class.java)
    val param4 = scope.getInstance(OfficeSpaceRepository::class.java)
    val param5 = scope.getInstance(ParseCitiesCatalogRepository::class.java)
    val param6 = scope.getInstance(ParseCountriesCatalogRepository::class.java)
    return OnlineContractRepository(param1, param2, param3, param4, param5, param6)
  }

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
