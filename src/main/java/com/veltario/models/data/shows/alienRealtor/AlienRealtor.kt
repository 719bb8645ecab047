/*
 * Domain record of one realtor, holding its id, full name, agency name and agency id.
 */
package com.veltario.models.data.shows.alienRealtor

data class AlienRealtor(
    val id: Long,
    val fullName: String,
    val agency: String,
    val agencyId: Long
)
