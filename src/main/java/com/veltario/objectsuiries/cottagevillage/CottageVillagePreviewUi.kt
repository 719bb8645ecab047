/*
 * Holds the display-ready data for one cottage village preview card: text that is already
 * formatted, photos, the village's city, a selection flag and an active-state marker.
 */
package com.veltario.objectsuiries.cottagevillage

import com.core.models.data.estate.ObjectImage
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.objectsuiries.EstateActiveType

/**
 * The overridden fields make it usable wherever an EstateObjectPreviewRies is expected. The
 * subtitle is nullable, but both mappers here always set it.
 */
data class CottageVillagePreviewUi(
    override val id: Long,
    override val price: String,
    override val address: String,
    override val description: String,
    override val photos: List<ObjectImage>,
    override val cityId: Long,
    val subtitle: String?,
    val isSelectObject: Boolean,
    val estateActiveType: EstateActiveType
): EstateObjectPreviewRies()
