/*
 * Domain record of a person with id, full name, position and an optional photo.
 */
package com.veltario.models.data.phonebook.user

data class Specialist(
    val id: Long,
    val fullName: String,
    private val position: String,
    private val photo: String?
)
