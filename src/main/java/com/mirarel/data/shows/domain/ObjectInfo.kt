/*
 * Holds the estate fields that the preview mappers read for address and description text; every
 * field except isStudio is nullable, so each use needs a fallback or skip.
 */
package com.mirarel.data.shows.domain

import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.EstateType

data class ObjectInfo(
    val objectPhotoUrl: String?,
    val city: String?,
    val street: String?,
    val district: String?,
    val tract: String?,
    val house: String?,
    val objectClass: EstateClass?,
    val objectType: EstateType?,
    val isStudio: Boolean,
    val numRooms: Int?,
    val landSquare: Float?,
    val square: Float?,
    val objectStatus: EstateStatus?
)
