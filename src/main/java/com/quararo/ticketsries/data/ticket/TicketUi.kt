/*
 * Holds the display state of one ticket as a class with no methods, so it cannot be changed after
 * it is built and any update needs a new instance. Client, linked object and recommendation are
 * nested types held as nullable fields, and a ticket may lack any of them. Client and
 * recommendation are sealed, so a `when` over them can cover every case without an else branch.
 */
package com.quararo.ticketsries.data.ticket

import androidx.annotation.StringRes
import com.core.models.data.ticket.Status
import com.core.models.data.ticket.ries.BuyerShowsCount
import com.core.models.data.ticket.ries.SellerShowsCount
import com.core.stuffs.resources.ColorDesc
import com.veltario.models.data.contacts.PhoneParam
import com.quararo.ticketsries.R
import com.quararo.ticketsries.data.ticket.visit.TicketVisitUi
import java.util.Date

/**
 * status, client, objectInfo, cityId and the dates may be null, while the counts and activities
 * are always present, so callers only need null checks on the nullable fields.
 */
class TicketUi(
    val id: Long,
    val client: ClientUi?,
    val date: String,
    val status: Status?,
    val closeDate: Date?,
    val type: String,
    val objectInfo: ObjectUi?,
    val typeId: Long,
    val cityId: Long?,
    val commentsCount: Int,
    val childTicketsCount: Int,
    val documentsCount: Int,
    val delayDate: Date?,
    private val compilationsCount: Int?,
    private val sellerShowsCount: SellerShowsCount?,
    private val buyerShowsCount: BuyerShowsCount?,
    val activities: TicketActivity,
    val interregionalInfo: String?,
    val interregionalSpecialistFio: String?,
    val isInterregionalAppealCity: Boolean,
    val isSpaceTicket: Boolean,
    val visit: TicketVisitUi?,
    val recommendation: TicketRecommendation?,
    val isHotClient: Boolean
) {

    /**
     * Each variant passes every contact value to this base. Each messenger link is stored apart
     * from its matching Used flag.
     */
    sealed class ClientUi(
        private val riesId: Long,
        val lkId: Long?,
        val fio: String,
        val phones: List<PhoneParam>,
        val email: String,
        val viberLink: String,
        val whatsAppLink: String,
        val telegramLink: String,
        val viberUsed: Boolean,
        val whatsAppUsed: Boolean,
        val telegramUsed: Boolean
    ) {
        /**
         * Passes every argument to ClientUi unchanged and in the same order, and adds no state of
         * its own.
         */
        class Individual(
            riesId: Long,
            lkId: Long?,
            fio: String,
            phones: List<PhoneParam>,
            email: String,
            viberLink: String,
            whatsAppLink: String,
            telegramLink: String,
            viberUsed: Boolean,
            whatsAppUsed: Boolean,
            telegramUsed: Boolean
        ) : ClientUi(
            riesId,
            lkId,
            fio,
            phones,
            email,
            viberLink,
            whatsAppLink,
            telegramLink,
            viberUsed,
            whatsAppUsed,
            telegramUsed
        )
    }

    class ObjectUi(
        val id: Long,
        val address: String,
        val status: String?
    )

    /**
     * Pairs a title string resource with a color, so a view can draw any recommendation without
     * knowing which one it is.
     */
    sealed class TicketRecommendation(
        @StringRes val titleRes: Int,
        val color: ColorDesc
    ) {
        /**
         * A singleton shown with the system error color, so every ticket marked with it holds the
         * same instance.
         */
        object Risk : TicketRecommendation(
            titleRes = R.string.ticket_risk_of_losing_a_client,
            color = ColorDesc.systemError
        )
    }
}
