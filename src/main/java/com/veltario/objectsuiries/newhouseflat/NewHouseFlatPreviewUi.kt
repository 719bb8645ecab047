/*
 * Holds one flat preview for display, with price and descriptions already formatted into strings
 * and photos as images.
 */
package com.veltario.objectsuiries.newhouseflat

import com.core.models.data.estate.ObjectImage
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.veltario.glide.VeltarioImage

/**
 * layoutUrls, shouldShowButton and needShowSelect are private, so only this class can read them.
 */
data class NewHouseFlatPreviewUi(
    override val id: Long,
    override val price: String,
    override val address: String,
    override val photos: List<ObjectImage>,
    override val description: String,
    override val cityId: Long,
    val newHouseId: Long? = null,
    private val layoutUrls: List<VeltarioImage>,
    val detailedDescription: String?,
    val isSelectObject: Boolean = false,
    private val shouldShowButton: Boolean = true,
    private val needShowSelect: Boolean,
) : EstateObjectPreviewRies()
