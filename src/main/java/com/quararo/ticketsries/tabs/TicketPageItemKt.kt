/*
 * Builds the tabs to show for the given counts. A tab is added only when its count for the share
 * flag is above zero, always in the fixed order below.
 */
@file:JvmName("TicketPageItemKt")

package com.quararo.ticketsries.tabs

import com.veltario.models.data.ticket.count.TicketsCount
import com.veltario.models.data.ticket.count.count

fun TicketsCount.getTicketPages(isShare: Boolean): MutableList<TicketPageItem> {
    val tabs = mutableListOf<TicketPageItem>()
    // The new and recommendations tabs are never produced here. Example: if only sale and rent are
    // nonzero, the result is [sale, rent].
    if (all.count(isShare) > 0) tabs.add(TicketPageAll())
    if (favorites.count(isShare) > 0) tabs.add(TicketPageFavorite())
    if (sale.count(isShare) > 0) tabs.add(TicketPageSale())
    if (buy.count(isShare) > 0) tabs.add(TicketPageBuy())
    if (rent.count(isShare) > 0) tabs.add(TicketPageRent())
    if (lease.count(isShare) > 0) tabs.add(TicketPageLease())
    if (mortgage.count(isShare) > 0) tabs.add(TicketPageMortgage())

    return tabs
}
