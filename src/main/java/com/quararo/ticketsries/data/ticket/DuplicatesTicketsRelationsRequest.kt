/*
 * Configures a GET request to ask for related data: the relation key goes into a WithBuilder, and
 * its built value is set as the "relations" query.
 */
package com.quararo.ticketsries.data.ticket

import com.core.stuffs.network.WithBuilder
import com.quararo.ticketsries.data.ticket.relations.TicketRelation

import network.dsl.GetRequestFactory
import network.dsl.QueriesBuilders

private object DuplicatesTicketsRelationsRequest : (GetRequestFactory) -> Unit {

    override fun invoke(factory: GetRequestFactory) {
        val builders = QueriesBuilders(factory)
        val with = WithBuilder()
        // The list holds only OBJECTS; its relationKey, not the enum value itself, is what reaches
        // the query.
        val relations = listOf(TicketRelation.OBJECTS).map { it.relationKey }
        with.justWithList(relations)
        builders.to("relations", with.build())
    }
}
