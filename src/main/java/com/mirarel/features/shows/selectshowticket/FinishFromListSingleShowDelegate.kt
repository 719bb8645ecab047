/*
 * Fills in the ticket-select screen for finishing the show of one list object. It uses the finish
 * title and a filter for active buy and rent tickets. A click builds one FinishShowArguments from
 * the ticket id and fixed values. It then picks the finish screen from the estate class currently
 * in the search filter. Both branches receive the same arguments object, so only the screen
 * differs.
 */
package com.mirarel.features.shows.selectshowticket

import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.mnemonics.objects.toEstateClass
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.resources.ResourceManager
import com.mirarel.R
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.navigation.Screens.FinishShowByObjectScreen
import com.mirarel.navigation.Screens.FinishShowScreen
import com.quararo.shows.business.CriteriaType
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegate
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter

/**
 * Finishing the show of the one object picked in a list (already in the selection), for the picked
 * client ticket: new complexes open the new complex finish screen, other objects the object one.
 * Lists the active buy and rent tickets.
 */
class FinishFromListSingleShowDelegate(
    override val resourceManager: ResourceManager,
    override val ticketInteractor: TicketInteractor,
    private val dialogRouter: DialogRouter,
    private val searchFilterInteractor: SearchFilterInteractor
) : TicketSelectDelegate() {

    /**
     * Same finish title as FinishFromListShowDelegate.
     */
    override val titleRes: Int = R.string.shows_finish

    /**
     * A ticket is kept only if its type is BUY or RENT and its status is ACTIVE.
     */
    override val filter: SpaceTicketsFilter = SpaceTicketsFilter(
        listOf(TicketType.BUY, TicketType.RENT),
        listOf(TicketStatus.ACTIVE)
    )

    override fun onTicketClick(ticket: ShortTicket) {
        // The arguments are built once, before the branch. Apart from ticketId, every field is a
        // constant, so two clicks on different tickets differ only in the id.
        val arguments = FinishShowArguments(
            ticketId = ticket.id,
            criteriaType = CriteriaType.DONE,
            isShowFromBuyer = true,
            isSingle = true,
            isFromList = true
        )
        // Read at click time, so the route follows the class held in the search filter at that
        // moment. The check is the same one CreateEstateShowDelegate uses.
        if (searchFilterInteractor.get().class_2.toEstateClass() == EstateClass.NEW_HOUSES) {
            // The NEW_HOUSES class goes to FinishShowScreen.
            dialogRouter.forward(FinishShowScreen(arguments))
        } else {
            // Every other class, and any value that toEstateClass does not map to NEW_HOUSES, goes
            // to FinishShowByObjectScreen.
            dialogRouter.forward(FinishShowByObjectScreen(arguments))
        }
    }

    /**
     * This delegate's key, with its class name as the string.
     */
    companion object : TicketSelectDelegateKey("FinishFromListSingleShowDelegate")
}
