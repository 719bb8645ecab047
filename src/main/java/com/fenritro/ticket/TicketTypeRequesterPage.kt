/*
 * Builds the one page of ticket-type choices for a selector by filtering a fixed list of ticket
 * names against the query text. requestPage returns items only for page 1 and an empty list for
 * every other page, which matches singlePage = true. Each localized name that contains the query,
 * ignoring case, becomes a SelectorItem with its first letter raised.
 */
package com.fenritro.ticket

import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.upFirstLetter
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem

import io.reactivex.Single

import javax.inject.Inject

class TicketTypeRequesterPage @Inject constructor (
    private val resourceManager: ResourceManager
) : RequesterPage {

    override val singlePage = true

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        return when (page == 1) {
            true -> prepareTicketTypes(query)
            false -> Single.just(emptyList())
        }
    }

    private fun prepareTicketTypes(query: String): Single<List<SelectorItem>> {
        val items = arrayListOf<SelectorItem>()
        // Results keep the order of ticketTypeList. A name is skipped if its string lookup gives
        // null or it does not contain the query.
        ticketTypeList.forEach { ticketName ->
            val ticketNameString = resourceManager.getString(ticketName.stringRes)?.takeIf { it.contains(query, true) }
            val itemName = ticketNameString?.upFirstLetter()

            itemName?.let {
                // The ticket's key, widened to Long, becomes the item id, so ids stay stable
                // whatever language the names are in.
                items.add(SelectorItem(ticketName.key.toLong(), itemName))
            }
        }

        return Single.just(items)
    }

    companion object {
        /**
         * Adding or removing a TicketName here directly changes which choices the selector can
         * show.
         */
        private val ticketTypeList: ArrayList<TicketName> = arrayListOf(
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
}
