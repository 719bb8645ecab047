/*
 * Subclass that keeps the generic type Single of TicketsCountResponse readable at runtime for
 * parsing.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.count.TicketsCountResponse
import io.reactivex.Single
import network.types.TypeToken

internal class CountTicketsTypeToken : TypeToken<Single<TicketsCountResponse>>()
