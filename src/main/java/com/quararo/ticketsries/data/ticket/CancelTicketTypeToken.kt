/*
 * Subclass that keeps the generic type Single of CancelTicketResponse readable at runtime for the
 * network layer.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.cancel.CancelTicketResponse
import io.reactivex.Single
import network.types.TypeToken

internal class CancelTicketTypeToken : TypeToken<Single<CancelTicketResponse>>()
