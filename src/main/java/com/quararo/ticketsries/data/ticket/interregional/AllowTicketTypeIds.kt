/*
 * Builds, once on first access, a single list of buy, sell and rent-lease ticket type ids.
 */
package com.quararo.ticketsries.data.ticket.interregional

import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId

/**
 * Перечисление типов аренд и продаж за исключением гаражей.
 */
internal object AllowTicketTypeIds {

    val value: List<Long> = buildList {
        // Only garage ids are filtered, and only from the buy and sell groups; rent-lease ids are
        // added unfiltered.
        addAll(TicketName.buyTicketTypeIds.filter { it != TicketName.BUY_GARAGE.longId() })
        addAll(TicketName.sellTicketTypeIds.filter { it != TicketName.SELL_GARAGE.longId() })
        addAll(TicketName.rentLeaseTicketTypeIds)
    }
}
