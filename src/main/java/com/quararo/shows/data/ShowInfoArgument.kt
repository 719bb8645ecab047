/*
 * A Parcelable sealed hierarchy of arguments for requesting show info: every variant overrides
 * ticketId and adds its own lookup key, so a receiver can branch exhaustively over them with when.
 */
package com.quararo.shows.data

import android.os.Parcelable

import com.core.models.data.estate.ObjectTypeParcelable

import kotlinx.parcelize.Parcelize

sealed class ShowInfoArgument(open val ticketId: Long): Parcelable {

    @Parcelize
    class ShowByEventId(
        val eventId: Long,
        override val ticketId: Long
    ): ShowInfoArgument(ticketId)

    @Parcelize
    class ShowByTicketIdAndObjectType(
        override val ticketId: Long,
        val objectType: ObjectTypeParcelable
    ): ShowInfoArgument(ticketId)

    @Parcelize
    class ShowByTicketIdAndNewHouseId(
        override val ticketId: Long,
        val newHouseId: Long
    ): ShowInfoArgument(ticketId)

    /**
     * Only this variant carries several extra keys, naming the agency by id and name alongside an
     * estate id.
     */
    @Parcelize
    class ShowByTicketIdAndAgency(
        override val ticketId: Long,
        val agencyId: Long,
        val agencyName: String,
        val estateId: Long,
    ): ShowInfoArgument(ticketId)
}
