/*
 * Launch arguments passed between screens as a Parcelable. By default choosing is allowed and
 * every id and name is null.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateLawyerTicketParams(
    val isCanChooseTicketOrAgency: Boolean = true,
    val juristicTicketStatusId: Long? = null,
    val counterTicket: Long? = null,

    val otherAgencyId: Long? = null,
    val otherAgencyName: String? = null
) : Parcelable
