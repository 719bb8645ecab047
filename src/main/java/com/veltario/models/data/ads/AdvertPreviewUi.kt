/*
 * Carries one advert preview's text, flags and selection state, with mode defaulting to Mode.VIEW.
 */
package com.veltario.models.data.ads

data class AdvertPreviewUi(
    val id: Long,
    val title: String,
    val subtitle: String,
    val isActive: Boolean,
    val autoContent: Boolean,
    val premiumStatus: String?,
    val shouldShowControl: Boolean,
    val isSelected: Boolean,
    val mode: Mode = Mode.VIEW
)
