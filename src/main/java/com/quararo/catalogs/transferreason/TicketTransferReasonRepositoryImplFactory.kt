/*
 * Toothpick factory that builds a TicketTransferReasonRepositoryImpl. It fetches the box from the
 * requesting scope under the name of the TicketTransferReasonBox qualifier.
 */
package com.quararo.catalogs.transferreason

import com.core.models.data.ticket.transferreason.TicketTransferReasonEntity
import io.objectbox.Box
import toothpick.Factory
import toothpick.Scope

/**
 * Factory of [TicketTransferReasonRepositoryImpl].
 */
class `TicketTransferReasonRepositoryImpl$$Factory` : Factory<TicketTransferReasonRepositoryImpl> {

  override fun createInstance(scope: Scope): TicketTransferReasonRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The binding is looked up by the qualifier's fully qualified name. The raw Box is cast to the
    // entity type because the class literal carries no type argument.
    @Suppress("UNCHECKED_CAST")
    val reasonsBox = targetScope.getInstance(Box::class.java, "com.core.models.di.TicketTransferReasonBox") as Box<TicketTransferReasonEntity>
    return TicketTransferReasonRepositoryImpl(
     reasonsBox)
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
