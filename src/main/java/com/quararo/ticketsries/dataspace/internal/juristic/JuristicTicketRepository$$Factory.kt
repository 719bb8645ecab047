/*
 * Toothpick factory that builds a JuristicTicketRepository, taking its Http client from whatever
 * scope it is given.
 */
package com.quararo.ticketsries.dataspace.internal.juristic

import network.Http
import toothpick.Factory
import toothpick.Scope

class `JuristicTicketRepository$$Factory` : Factory<JuristicTicketRepository> {
  override fun createInstance(scope: Scope): JuristicTicketRepository {
    // The lookup name is the full class name of the SpaceHttp qualifier, matching the repository's
    // @SpaceHttp constructor parameter.
    val http = getTargetScope(scope).getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
    return JuristicTicketRepository(http)
  }

  override fun getTargetScope(scope: Scope): Scope = scope
  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false
  override fun hasScopeAnnotation(): Boolean = false
}
