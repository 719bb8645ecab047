/*
 * Data class pairing an id with an optional title.
 */
package com.core.models.space.data.objects.`object`

data class Reason(
    val id: Long,
    val title: String?
)
