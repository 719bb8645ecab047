/*
 * Builds the recommendations screen from recommendations grouped by type, and looks up values
 * inside the OBJECT group. buildUi always starts with an info banner. It then adds up to three
 * sections in the fixed order CLIENT, TICKET, OBJECT, each made of a subhead followed by the
 * items' elements with dividers between them. findSpecialist and findAggregators search only the
 * OBJECT group and return null when it is absent or has no match.
 */
package com.quararo.ticketsries.ticketrecommendations

import androidx.annotation.StringRes
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.DividerElement
import com.veltario.coreandroid.recycler.screensconstructor.element.InfoBannerElement
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.ticketrecommendations.ButtonAction
import com.quararo.ticketsries.data.ticketrecommendations.RecommendationType
import com.quararo.ticketsries.data.ticketrecommendations.TicketRecommendation

fun Map<RecommendationType, List<TicketRecommendation>>.buildUi(): List<ScreenElement> {
    return mutableListOf<ScreenElement>().apply {
        add(
            InfoBannerElement(
                iconRes = R.drawable.ic_query_builder,
                textRes = R.string.ticket_recommendations_info,
            )
        )

        // takeIf turns an empty list into null, so an empty group produces no header. Section
        // order comes from these lines, not from the map's iteration order.
        val clientRecommendations = this@buildUi[RecommendationType.CLIENT]?.takeIf { it.isNotEmpty() }
        val ticketRecommendations = this@buildUi[RecommendationType.TICKET]?.takeIf { it.isNotEmpty() }
        val objectRecommendations = this@buildUi[RecommendationType.OBJECT]?.takeIf { it.isNotEmpty() }

        clientRecommendations?.let { addSection(it, this, R.string.recommendations_by_client) }
        ticketRecommendations?.let { addSection(it, this, R.string.recommendations_by_ticket) }
        objectRecommendations?.let { addSection(it, this, R.string.recommendations_by_object) }
    }
}

private fun addSection(
    section: List<TicketRecommendation>,
    buffer: MutableList<ScreenElement>,
    @StringRes textRes: Int
) {
    buffer.add(makeHeader(textRes))
    // Dividers go between items only. For three items the output is header, item0, divider, item1,
    // divider, item2, and a single item gets no divider.
    section.forEachIndexed { index, ticket ->
        buffer.addAll(ticket.toUi())
        if (index != section.lastIndex) {
            buffer.add(DividerElement())
        }
    }
}

private fun makeHeader(@StringRes res: Int) = CellElement.Subhead(
    firstText = TextValue.TextRes(res),
    isClickable = false,
    background = R.drawable.selectable_row_canvas_background
)

fun Map<RecommendationType, List<TicketRecommendation>>.findSpecialist(
    id: Long
): TicketRecommendation.CustomRecommendation.Specialist? {
    // Returns the first specialist whose id matches, searching the counterTickets of every
    // CustomRecommendation in order.
    return this[RecommendationType.OBJECT]
        ?.filterIsInstance<TicketRecommendation.CustomRecommendation>()
        ?.map(TicketRecommendation.CustomRecommendation::counterTickets)
        ?.flatten()
        ?.find { it.specialist.id == id }
        ?.specialist
}

fun Map<RecommendationType, List<TicketRecommendation>>.findAggregators(): List<String>? {
    // Takes the aggregators of the first Advert button found across the AIRecommendation entries.
    // firstOrNull yields null when there is no Advert button.
    return this[RecommendationType.OBJECT]
        ?.filterIsInstance<TicketRecommendation.AIRecommendation>()
        ?.map { ai -> ai.buttons.filterIsInstance<ButtonAction.Advert>() }
        ?.run { flatten().firstOrNull() }
        ?.aggregators
}
