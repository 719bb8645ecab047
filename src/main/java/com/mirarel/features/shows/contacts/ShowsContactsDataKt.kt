/*
 * Maps a Show into ShowsContactsData. It looks up ticket type and status by id and formats both
 * phone numbers. The JVM name sets the class name that Java callers see.
 */
@file:JvmName("ShowsContactsDataKt")

package com.mirarel.features.shows.contacts

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.format.PhoneNumberFormatter
import com.veltario.models.data.shows.list.Show

fun Show.toContactsData(phoneNumberFormatter: PhoneNumberFormatter): ShowsContactsData {
    // The two unnamed arguments are positional, so they must stay second and third to match the
    // constructor. A null typeId or statusId yields null without any lookup.
    return ShowsContactsData(
        oppositeSideTicketId = oppositeTicket.ticketId,
        oppositeTicket.typeId?.toLong()?.let { TicketType.get(it) },
        oppositeTicket.statusId?.toLong()?.let { TicketStatus.get(it) },
        oppositeSideClientName = oppositeTicket.clientName,
        realtorId = realtorId,
        realtorName = realtorName,
        realtorPhone = realtorPhone?.let { phoneNumberFormatter.toAsYouTypeFormat(it) },
        agency = agency,
        ticketId = ticketId,
        clientName = clientName,
        clientPhone = clientPhone?.let { phoneNumberFormatter.toAsYouTypeFormat(it) }
    )
}
