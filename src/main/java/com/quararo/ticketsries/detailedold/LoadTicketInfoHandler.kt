/*
 * Takes the combined result of a ticket load (full ticket info, the stage list and PIK data) and
 * writes it into DetailedTicketPresenter's state and view. It sends a hot-client analytics event
 * on the first load only. It updates the menu and the remuneration entry of the actions section,
 * stores the PIK data and the client phone, and shows the stages when there are any. Last, it
 * works out whether the ticket may be transferred to interregional.
 */
package com.quararo.ticketsries.detailedold

import com.talmetec.sendToAnalytic
import com.core.stuffs.string.empty
import com.core.models.data.ticket.Status
import com.core.models.mnemonics.ticket.TicketName
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.data.ticket.FullTicketInfo
import com.quararo.ticketsries.data.ticket.interregional.AllowTicketTypeIds
import com.quararo.ticketsries.data.ticket.pik.Pik
import com.quararo.ticketsries.data.ticket.ticketstage.TicketStageUi
import com.quararo.ticketsries.detailed.TicketSectionItem

internal class LoadTicketInfoHandler(
    private val isFirstLoad: Boolean,
    private val presenter: DetailedTicketPresenter
) : (Triple<FullTicketInfo, List<TicketStageUi>, Pik>) -> Unit {
  override fun invoke(triple: Triple<FullTicketInfo, List<TicketStageUi>, Pik>) {
    val (ticketInfo, ticketStages, pikData) = triple

    // isFirstLoad is set at construction, so a handler built for a reload never sends this event
    // again.
    if (ticketInfo.ticket.isHotClient && isFirstLoad) {
      sendToAnalytic(TicketAnalyticEvent.TICKET_OPEN_WITH_SCORE) {
        "ticketId" to presenter.id
        "riesId" to presenter.profileInteractor.getFromCache().riesId
      }
    }

    with(presenter) {
      changeMenuItems(ticketType = ticketInfo.ticket.type, isInterregionalTicket = ticketInfo.ticket.isInterregional)
      ticketActionsSection.apply {
        // The !! throws if the section holds no set yet. The set is changed in place and then
        // re-emitted through accept.
        val currentSet = value!!

        // A new instance is used for both add and remove, which relies on Remuneration's equality
        // matching an item already in the set.
        val remunerationItem = TicketSectionItem.Remuneration()
        // && binds tighter than ||, so the CANCELED check only applies to rent/lease types.
        // Allowed sell/buy types get the item whatever their status.
        if (ticketInfo.ticket.type.id in TicketName.sellBuyRemunerationAllowedTypeIds ||
            ticketInfo.ticket.type.id in TicketName.rentLeaseTicketTypeIds &&
            ticketInfo.ticket.status != Status.CANCELED
        ) {
          currentSet.add(remunerationItem)
        } else {
          currentSet.remove(remunerationItem)
        }

        accept(currentSet)
      }

      presenter.pikData = pikData
      clientPhone = ticketInfo.ticket.client?.phones?.firstOrNull()?.number ?: String.empty()

      val data = presenter.pikData
      // This is true only for non-null, non-empty PIK data. Null or empty data falls through to
      // the pikIntegration branch.
      if (data?.isEmpty() == false) {
        configurePikInfo()
      } else if (ticketInfo.ticket.pikIntegration &&
          ticketInfo.ticket.status != Status.CANCELED &&
          ticketInfo.ticket.status != Status.SUCCESSFULLY_CLOSED
      ) {
        // Если нет ПИК данных по визиту, то скрываем кнопку закрепления.
        viewState.shortPikButtonVisibility(isVisible = false)
      }

      if (ticketStages.isNotEmpty()) {
        viewState.showTicketStages(ticketStages = ticketStages)
        viewState.setVisibleTicketStages()
      }

      ticketType = TicketName[ticketInfo.ticket.type.id]

      interregionalSpecialistId = ticketInfo.ticket.interregional?.specialistId

      documentsCountRelay.accept(ticketInfo.documentsCount)

      // For example, a ticket with no object, an allowed type, status DELAY and no interregional
      // part can be transferred. Any attached object blocks the transfer.
      canTransferToInterregional = ticketInfo.ticket.ticketObject == null &&
          ticketInfo.ticket.type.id in AllowTicketTypeIds.value &&
          ticketInfo.ticket.status in listOf(Status.OPEN, Status.DELAY) &&
          ticketInfo.ticket.interregional == null
    }
  }
}
