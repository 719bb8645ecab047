/*
 * Domain model of a similar object shown in lists. Optional numeric fields stay nullable so that
 * unknown values can be told apart from zero.
 */
package com.veltario.models.data.shows.searchobjects

import com.core.models.space.data.price.Price
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus

data class SimilarObject(
    val id: Long,
    val photo: String?,
    val price: Price,
    val status: TicketStatus,
    val address: String,
    val type: ObjectType,
    val roomsCount: Int?,
    val areaLand: Float?,
    val area: Float?,
    val floor: Int?,
    val numFloors: Int?,
    val specialist: Specialist?,
)
