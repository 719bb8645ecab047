/*
 * Holds a single immutable record that groups an event's identifiers, address parts, agency and
 * client contact fields, mark results, dates and linked object data. It carries no behaviour of
 * its own.
 */
package com.mirarel.data.shows.domain

import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.shows.EntityType
import com.core.models.mnemonics.shows.ShowsStatus
import com.mirarel.features.shows.finish.`object`.ResultShows

/**
 * Callers must pass every parameter except agencyObjectAddress, objectInfo and isReadyForDeposit,
 * which default to null, null and false. As a data class, equality compares all properties, so two
 * events with the same eventId but different markNote values are unequal.
 */
data class Event(
    val eventId: Long,
    val ticketId: Long?,
    val eventInfoId: Long?,
    val type: EntityType?,
    val sellId: Long?,
    val entityId: Long?,
    val city: String?,
    val street: String?,
    val district: String?,
    val houseNum: String?,
    val userId: Long?,
    val agencyName: String?,
    val agencyFio: String?,
    val agencyPhone: String?,
    val agencyComment: String?,
    val agencyObjectAddress: String? = null,
    val showingDate: String?,
    val showingDateNote: String?,
    val newComplexName: String?,
    val clientId: String?,
    val clientFullName: String?,
    val clientPhones: List<String>?,
    val markStatus: ShowsStatus?,
    val markReview: ResultShows?,
    val markNote: String?,
    val statusDate: String?,
    val created: String?,
    val criteria: List<String>?,
    val objectId: Long?,
    val objectClass: EstateClass?,
    val porch: String?,
    val anotherMark: ShowsSide?,
    val objectInfo: ObjectInfo? = null,
    val isReadyForDeposit: Boolean = false,
    val startDate: String? ,
    val showMatrixDeal: Boolean,
    val matrixDealTicketId: Long?
)
