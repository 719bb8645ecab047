/*
 * Global action handler that clears cached state in three places: selected object types, then the
 * newer ticket state, then the older ticket state. Each step is wrapped in a deferred Completable,
 * and the steps are chained into a single sequence.
 */
package com.mirarel.business.global.clearsmallcache

import com.core.models.data.global.GlobalAction
import com.core.models.data.global.GlobalActionsExecutor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.mirarel.business.selectobjects.SelectObjectsInteractor

import io.reactivex.Completable

class ClearSmallCacheExecutor(
  private val selectObjectsInteractor: SelectObjectsInteractor,
  private val ticketInteractor: TicketInteractor,
  private val oldTicketInteractor: com.quararo.ticketsries.business.ticket.TicketInteractor,
) :
  GlobalActionsExecutor {

  /**
   * The action argument is ignored. Nothing is cleared until the returned Completable is
   * subscribed. Concat runs the steps one after another, so if one throws, the later steps are
   * skipped and the error is passed downstream.
   */
  override fun execute(action: GlobalAction): Completable {
    val clearObjects =
      Completable.fromAction { selectObjectsInteractor.clearAllObjectTypes() }
    val clearNewTicket = Completable.fromAction { ticketInteractor.clearState() }
    val clearOldTicket = Completable.fromAction { oldTicketInteractor.clearState() }

    return Completable.concat(
      listOf(
        clearObjects,
        clearNewTicket,
        clearOldTicket
      )
    )
  }
}
