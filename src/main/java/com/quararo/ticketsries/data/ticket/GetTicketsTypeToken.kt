/*
 * Subclass that keeps the generic type Single of List of TicketResponse readable.
 */
package com.quararo.ticketsries.data.ticket

import io.reactivex.Single
import network.types.TypeToken

internal class GetTicketsTypeToken : TypeToken<Single<List<TicketResponse>>>()
