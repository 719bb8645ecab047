/*
 * Holds one cottage village listing and turns it into three other forms: a database entity, a
 * screen model, and a list of land-plot models grouped by queue for the village scheme. toDb and
 * toUi copy most fields straight across. toDb turns the HTML text fields into plain text, while
 * toUi passes them on as they are and builds its display fields from resources and parameter lists
 * the caller supplies. toLandUi gives each plot a status from its raw keys. The two photo helpers
 * use the scheme image when the photo list is empty.
 */
package com.core.models.data.cottagevillage

import com.core.models.data.coordinates.LatLng
import com.core.models.data.cottagevillage.characteristics.CottageVillageCharacteristic
import com.core.models.data.cottagevillage.param.CottageVillageParam
import com.core.models.data.cottagevillage.schemas.CottageVillageSchemas
import com.core.models.data.currency.Currency
import com.core.models.data.estate.ObjectImage
import com.core.models.data.estate.ObjectImageType
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.models.data.specialist.Specialist
import com.core.models.data.specialist.toEstateSpecialistUi
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateType
import com.core.stuffs.boolean_.orTrue
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.core.stuffs.string.fromHtml
import com.veltario.glide.VeltarioImage

/**
 * classType defaults to COTTAGE_VILLAGE. isQueuesEmpty is computed once, when the object is
 * constructed, from the private schemas list.
 */
data class CottageVillage(
    override val id: Long,
    val price: Long,
    val name: String,
    private val description: String?,
    val distanceToCenter: String?,
    val cityId: Long,
    val roadName: String?,
    val districtName: String?,
    val traktName: String?,
    val landType: String,
    private val tractDescription: String?,
    val coordinates: LatLng?,
    private val schemas: List<CottageVillageSchemas>?,
    private val scheme: VeltarioImage,
    val category: String?,
    val cottageAreasCount: Int,
    private val photos: List<VeltarioImage>,
    val minLandArea: String?,
    val maxLandArea: String?,
    val communicationIds: List<Long>?,
    val infrastructureIds: List<Long>?,
    val characteristicIds: List<Long>?,
    val videoUrls: List<String>,
    val videoDistrict: String?,
    val specialist: Specialist?,
    private val isViewed: Boolean,
    private val shareLink: String?,
    override val classType: EstateClass = EstateClass.COTTAGE_VILLAGE,
    val characteristics: List<CottageVillageCharacteristic>?,
) : EstateObject() {
    // True when there are no queues or at least one queue has no land plots
    val isQueuesEmpty: Boolean =
        schemas.isNullOrEmpty() || schemas?.any { it.landCoordsBySchema.isNullOrEmpty() }.orTrue()

    /**
     * description and tractDescription are parsed as HTML and stored as plain text, so stored rows
     * lose their markup while toUi keeps the raw strings. The scheme is stored as its URL at
     * Size.NONE, and schemas and characteristics pass through unchanged.
     */
    @Suppress("MagicNumber")
    fun toDb(): CottageVillageEntity {
        return CottageVillageEntity(
            id = id,
            price = price,
            name = name,
            description = description?.fromHtml()?.toString(),
            distanceToCenter = distanceToCenter,
            cityId = cityId,
            districtName = districtName,
            category = category,
            schemeUrl = scheme.forSize(VeltarioImage.Size.NONE),
            traktName = traktName,
            roadName = roadName,
            landType = landType,
            tractDescription = tractDescription?.fromHtml()?.toString(),
            coordinates = coordinates,
            cottageAreasCount = cottageAreasCount,
            photos = photos,
            minLandArea = minLandArea,
            maxLandArea = maxLandArea,
            communicationIds = communicationIds,
            infrastructureIds = infrastructureIds,
            characteristicIds = characteristicIds,
            videoUrls = videoUrls,
            videoDistrict = videoDistrict,
            isViewed = isViewed,
            shareLink = shareLink,
            cottageVillageSchemas = this.schemas,
            characteristics = this.characteristics,
        ).apply {
            // The specialist is set through the entity's specialist relation after construction
            // rather than as a constructor argument. A null specialist sets the relation target to
            // null.
            this.specialist.target = this@CottageVillage.specialist?.toDb()
        }
    }

    /**
     * The caller-supplied params list feeds the characteristic, communications and infrastructure
     * fields. Price, address and characteristics are built from resourceManager, and the price
     * also uses currency.
     */
    fun toUi(
        resourceManager: ResourceManager,
        currency: Currency,
        phoneNumberFormatter: PhoneNumberFormatter,
        countryCode: String,
        params: List<CottageVillageParam>,
    ): CottageVillageUi {
        // The district video is appended after the listing videos and then nulls are dropped. For
        // example, ["a"] plus a null district video gives ["a"], and ["a"] plus "b" gives ["a",
        // "b"].
        return CottageVillageUi(
            id = id,
            cityId = cityId,
            price = getFormattedMinPrice(resourceManager, currency),
            name = name,
            address = getAddress(resourceManager),
            characteristics = getCharacteristics(resourceManager),
            scheme = scheme,
            photos = photos,
            coordinates = coordinates?.let { LatLng(it.latitude, it.longitude) },
            characteristic = buildCharacteristicField(params, resourceManager),
            communications = buildCommunicationsField(params, resourceManager),
            infrastructure = buildInfrastructureField(params, resourceManager),
            description = description,
            tractDescription = tractDescription,
            videoUrls = (videoUrls + videoDistrict).filterNotNull(),
            specialist = specialist?.toEstateSpecialistUi(phoneNumberFormatter, countryCode),
            shareLink = shareLink,
            cottageVillageCharacteristics = characteristics,
        )
    }

    /**
     * Returns null when schemas is null; otherwise it returns one land model per schema, in the
     * same order.
     */
    fun toLandUi(): List<CottageVillageLandUi>? {
        // A missing schema file or host becomes an empty string, so the image is still created at
        // W1280H1024.
        return schemas?.map { coords ->
            val schemaUrl = VeltarioImage.create(
                filename = coords.schemaFile ?: String.empty(),
                baseUrl = coords.schemaHost ?: String.empty(),
                size = VeltarioImage.Size.W1280H1024
            )
            // A missing queue number becomes 0 and a missing queue id becomes 0L. The plot list is
            // null when the schema has no landCoordsBySchema.
            CottageVillageLandUi(
                veltarioImage = schemaUrl,
                queueNumber = coords.queueNumber?.toInt() ?: 0,
                schemas = coords.landCoordsBySchema?.map {
                    SchemasCoordsCottageVillage(
                        queueId = it.queueId,
                        newCottageId = it.newCottageId,
                        landId = it.landId,
                        landCoords = it.landAreaCoords,
                        offerStatus = when {
                            // ActiveWithHouse is tested first and needs two things: the status key
                            // must match and the plot type must equal the WITH_COTTAGE key. A plot
                            // with that status key but another type falls through to the later
                            // checks, and it ends as Undefined unless its status matches one of
                            // their keys.
                            it.offerStatus == CottageVillageStatus.ActiveWithHouse.key &&
                                it.type == EstateType.WITH_COTTAGE.key -> CottageVillageStatus.ActiveWithHouse
                            it.offerStatus == CottageVillageStatus.Active.key -> CottageVillageStatus.Active
                            it.offerStatus == CottageVillageStatus.Booking.key -> CottageVillageStatus.Booking
                            it.offerStatus == CottageVillageStatus.Sold.key -> CottageVillageStatus.Sold
                            else -> CottageVillageStatus.Undefined
                        },
                        areaLand = it.areaLand,
                        landType = it.landType,
                        positionNumber = it.positionNumber,
                        landTypeName = it.landTypeName,
                        type = it.type,
                        mobilePrice = it.mobilePrice,
                        auctionPrice = it.auctionPrice,
                        pricePerUnit = it.pricePerUnit,
                    )
                },
                cityId = cityId,
                queueId = coords.queueId ?: 0L
            )
        }
    }

    /**
     * Uses the first photo or, if there are no photos, the scheme. Both cases are tagged PHOTO.
     */
    fun getPhotoOrScheme(): ObjectImage {
        return photos.firstOrNull()?.run { ObjectImage(this, ObjectImageType.PHOTO) }
            ?: ObjectImage(scheme, ObjectImageType.PHOTO)
    }

    /**
     * Gives every photo, or a single-item list holding the scheme when there are no photos. Each
     * item is tagged PHOTO.
     */
    fun getPhotosOrScheme(): List<ObjectImage> {
        return photos.ifEmpty { listOf(scheme) }.map { ObjectImage(it, ObjectImageType.PHOTO) }
    }
}
