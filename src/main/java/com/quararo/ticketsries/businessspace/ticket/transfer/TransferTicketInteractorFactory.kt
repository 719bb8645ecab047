/*
 * Builds a TransferTicketInteractor with the TransferTicketRepository taken from the given
 * Toothpick scope. No singleton or scope annotation is reported, so each createInstance call makes
 * a new interactor.
 */
package com.quararo.ticketsries.businessspace.ticket.transfer

import toothpick.Factory
import toothpick.Scope

class `TransferTicketInteractor$$Factory`: Factory<TransferTicketInteractor> {
  override fun createInstance(scope: Scope): TransferTicketInteractor {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(TransferTicketRepository::class.java)
    return TransferTicketInteractor(param1)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false
}
