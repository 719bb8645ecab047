/*
 * Builds the ordered list of tab pages from ticket counts. A page is added only when its
 * category's count, taken with the isShare flag, is positive, so with every count at zero the list
 * is empty.
 */
package com.quararo.ticketsries.tabsold

import com.quararo.ticketsries.data.ticket.count.TicketsCount
import com.quararo.ticketsries.data.ticket.count.count
import com.quararo.ticketsries.tabs.TicketPageAll
import com.quararo.ticketsries.tabs.TicketPageBuy
import com.quararo.ticketsries.tabs.TicketPageItem
import com.quararo.ticketsries.tabs.TicketPageLease
import com.quararo.ticketsries.tabs.TicketPageMortgage
import com.quararo.ticketsries.tabs.TicketPageNew
import com.quararo.ticketsries.tabs.TicketPageRent
import com.quararo.ticketsries.tabs.TicketPageSale
import com.quararo.ticketsries.tabs.TicketRecommendations

fun TicketsCount.getTicketPages(isShare: Boolean): List<TicketPageItem> = mutableListOf<TicketPageItem>().apply {
    if (all count isShare > 0) {
        add(TicketPageAll())
        add(TicketPageNew())
    }
    // Unlike the other checks, this one reads all.open directly, so isShare does not affect it.
    // For example, all count 3, open 0, sale count 3 and the rest 0 give All, New, Sale.
    if (all.open > 0) {
        add(TicketRecommendations())
    }
    if (sale count isShare > 0) {
        add(TicketPageSale())
    }
    if (buy count isShare > 0) {
        add(TicketPageBuy())
    }
    if (rent count isShare > 0) {
        add(TicketPageRent())
    }
    if (lease count isShare > 0) {
        add(TicketPageLease())
    }
    if (mortgage count isShare > 0) {
        add(TicketPageMortgage())
    }
}
