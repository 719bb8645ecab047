/*
 * Data class pairing an id with an optional full name.
 */
package com.core.models.space.data.objects.`object`

data class RealtorWithKey(
    val id: Long,
    val fullName: String?
)
