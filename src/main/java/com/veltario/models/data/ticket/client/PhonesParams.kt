/*
 * Phone entry with id and value; its flags default to non-archived, non-primary, editable, with
 * confirmation unknown.
 */
package com.veltario.models.data.ticket.client

data class PhonesParams(
    val id: Long,
    val value: String,
    private val type: Long? = null,
    val isArchive: Boolean = false,
    val isConfirmed: Boolean? = null,
    val isPrimary: Boolean = false,
    val isOnlyNumberEdited: Boolean = false,
    val isCanEdit: Boolean? = true
)
