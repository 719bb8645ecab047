/*
 * Holds one event record as a flat, immutable value. The data class defines no methods of its own,
 * so Kotlin generates equals, hashCode, toString, copy and componentN from the constructor
 * properties. Only eventId and showMatrixDeal are non-null; every other property is nullable, so
 * callers must handle null for each. Date-named fields are typed String, so no parsing or format
 * check happens here.
 */
package com.core.models.data.shows

/**
 * Equality compares every property, lists included, so two records that differ only in one
 * anotherMark field are unequal. Adding or reordering a property changes copy and componentN
 * positions.
 */
data class EventEntity(
    val eventId: Long,
    val ticketId: Long?,
    val eventInfoId: Long?,
    val type: String?,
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
    val showingDate: String?,
    val showingDateNote: String?,
    val newComplexName: String?,

    val clientId: String?,
    val clientFullName: String?,
    val clientPhones: List<String>?,
    val markStatus: String?,
    val markReviewId: Int?,
    val markNote: String?,
    val statusDate: String?,
    val created: String?,
    val criteria: List<String>?,

    val objectId: Long?,
    val objectClassKey: String?,
    val porch: String?,

    val anotherMarkTicketId: Long?,
    val anotherMarkReviewId: Int?,
    val anotherMarkTypeId: Long?,
    val anotherMarkTypeName: String?,

    val anotherMarkStaffId: Long?,
    val anotherMarkStaffPhone: String?,
    val anotherMarkStaffFio: String?,
    val anotherMarkStaffPositionId: Long?,
    val anotherMarkStaffPositionName: String?,
    val anotherMarkStaffEmail: String?,
    val anotherMarkStaffPhoto: String?,

    val anotherMarkStatus: String?,

    val anotherMarkClientId: Long?,
    val anotherMarkClientFio: String?,

    val anotherMarkMarkStatus: String?,
    val anotherMarkMarkNote: String?,
    val anotherMarkMarkStatusDate: String?,
    val anotherMarkMarkCreated: String?,
    val anotherMarkMarkCriteria: List<String>?,
    val anotherMarkShowingDate: String?,
    val anotherMarkShowingDateNote: String?,

    val startDate: String?,

    val matrixDealTicketId: Long?,
    val showMatrixDeal: Boolean

)
