/*
 * Subclass that keeps the generic type Single of CreateRiesTicketResponse readable at runtime for
 * parsing.
 */
package com.quararo.ticketsries.data.ticket

import com.core.models.data.ticket.create.CreateRiesTicketResponse
import io.reactivex.Single
import network.types.TypeToken

internal class CreateRegionalTypeToken : TypeToken<Single<CreateRiesTicketResponse>>()
