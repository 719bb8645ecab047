package com.veltario.models.data.ticket

import com.veltario.models.data.shows.realtor.TicketForSelectResponse as RealtorTicketForSelectResponse
import com.veltario.models.data.ticket.regionalRelation.RefuseReasonResponse as RegionalRefuseReasonResponse

/**
 * The ticket repository reads these responses from this package; they are declared beside the
 * screens that first used them.
 */
typealias TicketForSelectResponse = RealtorTicketForSelectResponse

typealias RefuseReasonResponse = RegionalRefuseReasonResponse
