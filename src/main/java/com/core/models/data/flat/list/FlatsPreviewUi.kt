/*
 * Immutable display row for one flat preview; isSelected is false unless a caller passes it.
 */
package com.core.models.data.flat.list

data class FlatsPreviewUi(
    val id: Long,
    val minPrice: String,
    val description: String,
    val deadline: String,
    val newHouseName: String,
    val urlPicture: String?,
    val isSelectVisible: Boolean,
    val isSelected: Boolean = false
)
