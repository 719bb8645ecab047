/*
 * Toothpick factory that builds a TicketTransferReasonInteractorImpl by resolving its
 * TicketTransferReasonRepository from the requesting scope and passing it to the constructor.
 */
package com.quararo.catalogs.transferreason

import toothpick.Factory
import toothpick.Scope

/**
 * Factory of [TicketTransferReasonInteractorImpl].
 */
class `TicketTransferReasonInteractorImpl$$Factory` : Factory<TicketTransferReasonInteractorImpl> {

  override fun createInstance(scope: Scope): TicketTransferReasonInteractorImpl {
    val targetScope = getTargetScope(scope)
    val transferReasonRepository = targetScope.getInstance(TicketTransferReasonRepository::class.java)
    return TicketTransferReasonInteractorImpl(
     transferReasonRepository)
  }

  /**
   * Dependencies are resolved from the scope passed in.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Both flags report that the class carries no scope or singleton annotation.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

}
