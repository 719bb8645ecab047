/*
 * Holds the display data for one ticket preview card. Date, status, stages, type and the regional
 * fields are private and reach the UI only through the two methods. getTicketInfo chooses between
 * two string templates, and isShowRegionalBanner combines three regional flags.
 */
package com.veltario.models.data.ticket

import android.content.Context
import com.veltario.models.R
import com.veltario.uikit.cards.ticket.TicketStatusTag

data class TicketPreviewUi(
    val id: Long,
    val title: String,
    val realtorId: Long? = null,
    val subtitle: String? = null,
    private val date: String,
    private val status: String,
    val statusTag: TicketStatusTag?,
    private val stages: String? = null,
    val address: String,
    val objectId: Long? = null,
    private val type: String,
    val isRadioStyle: Boolean = false,
    val isSelected: Boolean = false,
    val isFavorite: Boolean = false,
    val isRegional: Boolean = false,
    private val regionalCity: String? = null,
    private val isParent: Boolean = false,
    private val notificationOfRegionalTicket: Boolean? = null,
    val isShowsExist: Boolean = false,
    val isSelectionsExist: Boolean = false,
    val isSourceCompany: Boolean = false,
    val isShort: Boolean = false
) : BaseTicketPreviewUi() {

    /** The card's title is the client's name (Ticket.toPreviewUi). */
    val clientName: String get() = title

    /**
     * With stages null or empty, ticket 42 shows tickets_preview filled with "42", date and type.
     * Otherwise it shows tickets_preview_status with the id and stages, and date and type are
     * dropped.
     */
    fun getTicketInfo(
        context: Context
    ): String = if (stages.isNullOrEmpty()) context.getString(
        R.string.tickets_preview, id.toString(), date, type
    ) else context.getString(R.string.tickets_preview_status, id.toString(), stages)

    /**
     * True only for a regional parent ticket whose notification flag is unset. Any non-null value,
     * true or false, hides the banner.
     */
    fun isShowRegionalBanner(): Boolean = isRegional && isParent && notificationOfRegionalTicket == null

}
