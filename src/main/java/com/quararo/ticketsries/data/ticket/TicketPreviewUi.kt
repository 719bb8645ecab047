/*
 * Describes one ticket preview card for the UI: its texts, an optional status tag, a
 * recommendation type and flags that choose the card's look, such as radio style, selection,
 * favorite and the short layout, most of which default to off.
 */
package com.quararo.ticketsries.data.ticket

import com.veltario.uikit.cards.ticket.TicketRecommendationType
import com.veltario.uikit.cards.ticket.TicketStatusTag

/**
 * Being a data class, equals, hashCode and copy cover every constructor parameter, the private one
 * included.
 */
data class TicketPreviewUi(
    val id: Long,
    val title: String,
    val date: String,
    val status: String,
    val statusTag: TicketStatusTag?,
    val address: String,
    val isInterregional: Boolean,
    val type: String,
    private val hasLk: Boolean,
    val clientEmail: String?,
    val objectId: Long?,
    val isRadioStyle: Boolean = false,
    val isSelected: Boolean = false,
    val isFavorite: Boolean = false,
    val subtitle: String?,
    val isSourceCompany: Boolean = false,
    val isSelectionsExist: Boolean = false,
    val isShowsExist: Boolean = false,
    val recommendationType: TicketRecommendationType = TicketRecommendationType.None,
    val isHotClient: Boolean,
    val isShort: Boolean = false
) : BaseTicketPreviewUi() {

    /** The card's title is the client's name (Ticket.toPreviewUi). */
    val clientName: String get() = title
}
