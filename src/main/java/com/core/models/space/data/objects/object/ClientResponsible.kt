/*
 * Holds a person's id, nullable name and phone flag.
 */
package com.core.models.space.data.objects.`object`

class ClientResponsible(
    val id: Long,
    val fullName: String?,
    val hasPhone: Boolean?
)
