/*
 * Result of a creation: the new object's id and its optional estate status.
 */
package com.core.models.data.createobject

import com.core.models.mnemonics.estate.EstateStatus

data class CreatedObject(
    val id: Long,
    val status: EstateStatus?
)
