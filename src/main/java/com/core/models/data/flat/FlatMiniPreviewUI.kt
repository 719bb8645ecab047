/*
 * Holds the display values for one flat in a compact preview, including whether the flat is
 * selected.
 */
package com.core.models.data.flat

data class FlatMiniPreviewUI(
        val id: Long,
        val floor: Int,
        val floors: Int,
        val entrance: String,
        val price: String,
        val rooms: String,
        val isStudio: Boolean,
        val square: String,
        val isSelected: Boolean = false
)
