/*
 * Specialist shown on a similar object, with a non-null position.
 */
package com.veltario.models.data.shows.searchobjects

data class Specialist(
    val id: Long,
    val fullName: String,
    val photo: String?,
    val position: String,
)
