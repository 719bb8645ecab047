/*
 * Internal type token fixing the result as a Single that emits one TicketStageResponse.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.ticketstage.TicketStageResponse
import io.reactivex.Single
import network.types.TypeToken

internal class TicketStageGetType : TypeToken<Single<TicketStageResponse>>()
