/*
 * A Toothpick factory that builds TicketAgencyRepositoryImpl from an Http client and an ObjectBox
 * box of TicketAgencyEntity. Both are resolved from the given scope on every createInstance call.
 */
package com.quararo.catalogs.ticketagency

import io.objectbox.Box
import com.core.models.data.ticket.ries.agency.TicketAgencyEntity
import com.core.models.di.TicketAgencyBox

import network.Http

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class `TicketAgencyRepositoryImpl$$Factory` : Factory<TicketAgencyRepositoryImpl> {

  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): TicketAgencyRepositoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Http::class.java)
    // The box is looked up by its raw class and by a qualifier named after TicketAgencyBox. The
    // cast is unchecked because generics are erased, so the element type is not verified here.
    val param2 = targetScope.getInstance(Box::class.java, TicketAgencyBox::class.java.name) as Box<TicketAgencyEntity>
    return TicketAgencyRepositoryImpl(param1, param2)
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
