/*
 * Wraps a CreateRiesTicketRepository and declares no members of its own.
 */
package com.veltario.tickets

class CreateRiesTicketInteractor(private val createRiesTicketRepository: CreateRiesTicketRepository)
