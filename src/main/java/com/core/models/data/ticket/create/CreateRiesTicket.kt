/*
 * Base for ticket forms; each subclass turns its data into a CreateRiesTicketRequest.
 */
package com.core.models.data.ticket.create

abstract class CreateRiesTicket {

    abstract fun toRequest(): CreateRiesTicketRequest

}
