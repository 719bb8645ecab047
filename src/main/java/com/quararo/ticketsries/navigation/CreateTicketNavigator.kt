/*
 * Single-method contract each create-ticket navigator here implements to handle the create button
 * press.
 */
package com.quararo.ticketsries.navigation

interface CreateTicketNavigator {
    fun onCreateClick()
}
