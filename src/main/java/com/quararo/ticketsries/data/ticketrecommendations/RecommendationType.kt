/*
 * The three recommendation groups: client, ticket and object.
 */
package com.quararo.ticketsries.data.ticketrecommendations

enum class RecommendationType {
    CLIENT, TICKET, OBJECT
}
