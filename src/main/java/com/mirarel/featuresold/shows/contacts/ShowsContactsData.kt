/*
 * Holds contact data for a show: the client, an optional realtor and agency, and the title,
 * client, type, id and status of a second ticket.
 */
package com.mirarel.featuresold.shows.contacts

data class ShowsContactsData(
    val ticketId: Long?,
    val fullNameClient: String?,
    val phoneNumberClient: String?,
    val anotherAgency: String?,
    val realtorName: String?,
    val realtorPhone: String?,
    val realtorId: Long?,
    val isFromBuyer: Boolean,
    val otherSideTitle: String?,
    val otherSideClient: String?,
    val otherSideTicketType: String?,
    val otherSideTicketId: Long?,
    val otherSideStatus: Int?,
) {
    /**
     * Only anotherAgency decides this; the realtor fields are not checked, so a show with a
     * realtor but no agency returns false.
     */
    fun isAgencyShow(): Boolean = anotherAgency != null
}
