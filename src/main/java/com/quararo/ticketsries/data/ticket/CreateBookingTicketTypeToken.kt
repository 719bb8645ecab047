/*
 * Subclass that keeps the generic type Single of CreateBookingTicketResponse readable at runtime
 * for parsing.
 */
package com.quararo.ticketsries.data.ticket

import com.core.models.data.flat.CreateBookingTicketResponse
import io.reactivex.Single
import network.types.TypeToken

internal class CreateBookingTicketTypeToken :
    TypeToken<Single<CreateBookingTicketResponse>>()
