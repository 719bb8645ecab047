/*
 * Subclass that keeps the generic type Single of DelayTicketResponse readable at runtime.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.delay.DelayTicketResponse
import io.reactivex.Single
import network.types.TypeToken

internal class DelayTicketTypeToken : TypeToken<Single<DelayTicketResponse>>()
