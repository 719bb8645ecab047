package com.core.models.data.cottagevillage

import com.core.models.data.coordinates.LatLng
import com.core.models.data.cottagevillage.characteristics.CottageVillageCharacteristic
import com.core.models.data.cottagevillage.schemas.CottageVillageSchemas
import com.core.models.data.specialist.Specialist
import com.core.models.data.specialist.SpecialistEntity
import com.core.stuffs.string.empty
import com.veltario.glide.VeltarioImage
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor for
 * this class.
 */
@Entity
class CottageVillageEntity(
    @Id
    var id: Long = -1,
    val price: Long = 0L,
    val name: String = String.empty(),
    val description: String? = null,
    val distanceToCenter: String? = null,
    val cityId: Long = 0L,
    val districtName: String? = null,
    val category: String? = null,
    val traktName: String? = null,
    val schemeUrl: String = String.empty(),
    val tractDescription: String? = null,
    val coordinates: LatLng? = null,
    val cottageAreasCount: Int = 0,
    val photos: List<VeltarioImage> = emptyList(),
    val minLandArea: String? = null,
    val maxLandArea: String? = null,
    val roadName: String? = null,
    val communicationIds: List<Long>? = null,
    val infrastructureIds: List<Long>? = null,
    val characteristicIds: List<Long>? = null,
    val landType: String = String.empty(),
    val isViewed: Boolean = false,
    val videoUrls: List<String> = listOf(),
    val videoDistrict: String? = null,
    val shareLink: String? = null,
    val cottageVillageSchemas: List<CottageVillageSchemas>? = null,
    val characteristics: List<CottageVillageCharacteristic>? = null
) {
    /**
     * Marked transient so it is not stored as a property; ObjectBox sets it so the specialist
     * relation can load its target.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    @JvmField
    var specialist: ToOne<SpecialistEntity> = ToOne(this, CottageVillageEntity_.specialist)

    /**
     * The specialist is read from the relation at call time rather than stored in a field.
     */
    fun toDomain(): CottageVillage = CottageVillage(
        id = id,
        price = price,
        name = name,
        description = description,
        schemas = cottageVillageSchemas,
        scheme = if (!cottageVillageSchemas.isNullOrEmpty()) {
            // Uses only the first schema's file and host, at the 1280x1024 size; a missing file or
            // host falls back to an empty string. A null or empty schema list instead gives an
            // image built from null with size NONE.
            VeltarioImage.create(
                filename = cottageVillageSchemas.first().schemaFile ?: String.empty(),
                baseUrl = cottageVillageSchemas.first().schemaHost ?: String.empty(),
                size = VeltarioImage.Size.W1280H1024
            )
        } else VeltarioImage.createFrom(null, size = VeltarioImage.Size.NONE),
        distanceToCenter = distanceToCenter,
        cityId = cityId,
        districtName = districtName,
        traktName = traktName,
        tractDescription = tractDescription,
        coordinates = coordinates,
        cottageAreasCount = cottageAreasCount,
        photos = photos,
        minLandArea = minLandArea,
        maxLandArea = maxLandArea,
        category = category,
        roadName = roadName,
        communicationIds = communicationIds,
        infrastructureIds = infrastructureIds,
        characteristicIds = characteristicIds,
        landType = landType,
        videoUrls = videoUrls,
        videoDistrict = videoDistrict,
        specialist = specialist.target?.toDomain(),
        isViewed = isViewed,
        characteristics = characteristics,
        shareLink = shareLink
    )
}
