/*
 * Gathers the criteria for a ticket list query into one immutable object with a default for every
 * field. Ticket types are grouped into named categories. Each category maps to a list of numeric
 * type ids, so choosing one category selects several ids. For example, Rent expands to three ids.
 */
package com.quararo.ticketsries.data.ticket

import android.os.Parcelable
import androidx.annotation.StringRes
import com.core.models.data.ticket.Status
import com.quararo.ticketsries.R
import kotlinx.parcelize.Parcelize

/**
 * Because every field has a default, TicketsFilter() gives byThisUser true, gives byParentId,
 * isRisk and isNew false, and leaves the rest null.
 */
class TicketsFilter(
    val types: List<Type>? = null,
    val statuses: List<Status>? = null,
    val ticketId: String? = null,
    val byThisUser: Boolean = true,
    val isDelay: Boolean? = null,

    val objectIdOrTicketId: Long? = null,
    val ticketWithObjects: Boolean? = null,
    val byParentId: Boolean = false,

    val isRisk: Boolean = false,

    val isNew: Boolean = false,

    val isArchived: Boolean? = null,
    val isShowLowScored: Boolean? = null,
) {
    /**
     * Types are Parcelable, so they can travel in a Bundle. Each category object comes back from a
     * parcel as its singleton.
     */
    @Parcelize
    sealed class Type(
        @StringRes private val nameRes: Int,
        val ids: List<Long>
    ) : Parcelable {

        @Parcelize
        object Sale : Type(
            nameRes = R.string.shared_sell,
            ids = listOf(2, 10, 15, 145)
        )

        @Parcelize
        object Buy : Type(
            nameRes = R.string.shared_buy,
            ids = listOf(3, 11, 14, 7, 146)
        )

        @Parcelize
        object Rent : Type(
            nameRes = R.string.shared_rent,
            ids = listOf(5, 12, 16)
        )

        @Parcelize
        object Lease : Type(
            nameRes = R.string.shared_lease,
            ids = listOf(4, 13, 17)
        )

        @Parcelize
        object Mortgage : Type(
            nameRes = R.string.shared_mortgage,
            ids = listOf(6)
        )

        /**
         * Unlike the singletons, Custom is a data class, so two filters with equal id lists are
         * equal. Its typeIds become ids as given, under the shared "other" label.
         */
        @Parcelize
        data class Custom(
            private val typeIds: List<Long>
        ) : Type(
            nameRes = R.string.shared_other,
            ids = typeIds
        ), Parcelable
    }
}
