/*
 * Carries a cottage village ready for display, with the price as text, images as VeltarioImage
 * values, characteristics as label-value pairs and nullable coordinates. The characteristic,
 * communication and infrastructure text, the video links and the specialist are private, so other
 * code cannot read them as properties.
 */
package com.core.models.data.cottagevillage

import com.core.models.data.coordinates.LatLng
import com.core.models.data.cottagevillage.characteristics.CottageVillageCharacteristic
import com.core.models.data.specialist.SpecialistPreviewUi
import com.veltario.glide.VeltarioImage

data class CottageVillageUi(
    val id: Long,
    val cityId: Long,
    val price: String,
    val name: String,
    val address: String,
    val photos: List<VeltarioImage>,
    val scheme: VeltarioImage,
    val characteristics: List<Pair<String, String>>,
    val coordinates: LatLng?,
    private val characteristic: String?,
    private val communications: String?,
    private val infrastructure: String?,
    val description: String?,
    val tractDescription: String?,
    private val videoUrls: List<String>,
    private val specialist: SpecialistPreviewUi?,
    val shareLink: String?,
    val cottageVillageCharacteristics: List<CottageVillageCharacteristic>?
)
