/*
 * Types the create-with-client call as a Single emitting one CreateTicketResponse.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.veltario.models.data.ticket.create.CreateTicketResponse
import io.reactivex.Single
import network.types.TypeToken

class CreateTicketWithClientToken : TypeToken<Single<CreateTicketResponse>>()
