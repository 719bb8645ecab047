/*
 * Offers a fixed list of ticket kinds as a single-page, single-choice list that can be searched.
 * requestPage reads the companion list, turns each entry's string resource into text through
 * resourceManager, keeps only entries whose text contains the query, and wraps each kept entry in
 * a radio cell. The flags below set how the shared Configuration base shows the list.
 */
package com.fenritro.screens.tickettype

import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.stuffs.resources.ResourceManager
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

class TicketTypeConfiguration(
    override val params: TicketTypeParams,
    private val resourceManager: ResourceManager
) : Configuration<TicketTypeParams>() {

    companion object {
        /**
         * Rows appear in this order, and the 15 entries are filtered but never re-sorted.
         */
        private val ticketTypeList = listOf(
            TicketName.SELL_FLAT,
            TicketName.BUY_FLAT,
            TicketName.LEASE_FLAT,
            TicketName.RENT_FLAT,
            TicketName.NEWHOUSE,
            TicketName.SELL_COTTAGE,
            TicketName.BUY_COTTAGE,
            TicketName.RENT_COTTAGE,
            TicketName.LEASE_COTTAGE,
            TicketName.BUY_OFFICES,
            TicketName.SELL_OFFICES,
            TicketName.RENT_OFFICES,
            TicketName.LEASE_OFFICES,
            TicketName.SELL_GARAGE,
            TicketName.BUY_GARAGE
        )
    }

    override val mode: ChoiceMode = ChoiceMode.SINGLE_WITH_EXIT
    override val titleRes = R.string.shared_ticket_type
    /**
     * The search hint shows the same string as the title.
     */
    override val hintRes = titleRes
    override val withHeaders = false
    override val withLoader = false
    override val isSinglePage: Boolean = true

    /**
     * Only page 1 reads the list. The query match ignores case, and an empty query keeps all 15
     * entries.
     */
    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // The whole list fits on the first page; later pages are empty
        return if (page == 1) {
            // Each entry that passes the filter is resolved twice: once to test the match and once
            // again for the cell text. The cell id comes from longId(), so selectedIds in params
            // are compared against those values.
            ticketTypeList.toSingle()
                .map { list -> list.filter { ticket -> resourceManager.getString(ticket.stringRes).contains(query, true) } }
                .map { list -> list.map { ticket -> RadioCellElement(id = ticket.longId(), firstText = resourceManager.getString(ticket.stringRes)) } }
        } else Single.just(listOf())
    }
}
