/*
 * Pairs the filter-backed element factory with the ordered list of keys to build for the ticket
 * search screen. Spacing has no branch of its own in SearchTicketsFilterScreenElementFactory, so
 * it falls to the else case there and becomes a SpacingElement.
 */
package com.quararo.ticketsries.ticketsfilter.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.veltario.models.data.ticket.filter.SearchTicketsFilter

class SearchScreenFactory(ticketsFilter: SearchTicketsFilter) : ScreenFactory() {

    /**
     * The factory keeps the filter passed to this constructor, so every element it builds reflects
     * that same filter object.
     */
    override val factory: ScreenElementFactory = SearchTicketsFilterScreenElementFactory(ticketsFilter)

    /**
     * Each key needs a matching branch in the factory's when; a key without one is rendered as
     * spacing.
     */
    override val screenElements: MutableList<ScreenElementKey> = mutableListOf(
        TicketFilterKeys.Realtor,
        TicketFilterKeys.TypeObject,
        TicketFilterKeys.Stage,
        TicketFilterKeys.DateCreateHeader,
        TicketFilterKeys.DateCreate,
        TicketFilterKeys.IsInterregional,
        TicketFilterKeys.Source,
        TicketFilterKeys.Spacing,
        TicketFilterKeys.Client,
        TicketFilterKeys.TypeClient
    )

}
