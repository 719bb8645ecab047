package com.core.models.data.cottagevillage

import com.core.models.data.coordinates.LatLng
import com.core.models.data.cottagevillage.characteristics.CharacteristicsResponse
import com.core.models.data.cottagevillage.communication.CottageVillageCommunicationResponse
import com.core.models.data.cottagevillage.photo.CottageVillagePhotoResponse
import com.core.models.data.cottagevillage.schemas.response.CottageVillageSchemasResponse
import com.core.models.data.cottagevillage.scheme.CottageVillageMapResponse
import com.core.models.data.estate.EstateSpecialist
import com.core.stuffs.string.empty
import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

class CottageVillageResponse {

    @SerializedName("newcottage_id")
    private var id: Long = 0L

    @SerializedName("newcottage_name")
    private var name: String? = null

    @SerializedName("nc_description")
    private var description: String? = null

    @SerializedName("min_price")
    private var minPrice: String? = null

    @SerializedName("road_id")
    private var roadId: String? = null

    @SerializedName("road")
    private var roadName: String? = null

    @SerializedName("distance_to_center")
    private var distanceToCenter: String? = null

    @SerializedName("trakt")
    private var traktName: String? = null

    @SerializedName("trakt_id")
    private var traktId: String? = null

    @SerializedName("trakt_description")
    private var traktDescription: String? = null

    @SerializedName("category")
    private var category: String? = null

    @SerializedName("count")
    private var count: String? = null

    @SerializedName("city_id")
    private var cityId: Long = 0L

    @SerializedName("city")
    private var cityName: String? = null

    @SerializedName("district_id")
    private var districtId: String? = null

    @SerializedName("district")
    private var districtName: String? = null

    /**
     * Passed on only when it is non-empty and not the literal text NULL. Otherwise the domain
     * shareLink is null.
     */
    @SerializedName("link")
    private var shareLink: String? = null

    @SerializedName("in_border_city")
    private var inBorderCity: String? = null

    @SerializedName("land_type_name")
    private var landType: String? = null

    /**
     * Latitude and longitude arrive as text and yield coordinates only when both parse as Float.
     */
    @SerializedName("latitude")
    private var latitude: String? = null

    @SerializedName("longitude")
    private var longitude: String? = null

    @SerializedName("min_area_land")
    private var minLandArea: String? = null

    @SerializedName("max_area_land")
    private var maxLandArea: String? = null

    /**
     * Null becomes false in the domain object.
     */
    @SerializedName("is_viewed")
    private var isViewed: Boolean? = null

    @SerializedName("photos")
    private var photos: List<CottageVillagePhotoResponse>? = null

    @SerializedName("schema")
    private var schemeArea: CottageVillageMapResponse? = null

    @SerializedName("staffView")
    private var specialist: EstateSpecialist? = null

    /**
     * Communication, infrastructure and characteristic entries are reduced to their paramId values
     * as Long.
     */
    @SerializedName("communication")
    private var communication: List<CottageVillageCommunicationResponse>? = null

    @SerializedName("infrastructure")
    private var infrastructure: List<CottageVillageCommunicationResponse>? = null

    @SerializedName("characteristic")
    private var characteristic: List<CottageVillageCommunicationResponse>? = null

    @SerializedName("newcottagesCharacteristics")
    private var characteristics: List<CharacteristicsResponse>? = null

    @SerializedName("schemas")
    private var schemas: List<CottageVillageSchemasResponse>? = null

    @SerializedName("video_district")
    private var videoDistrict: String? = null

    @SerializedName("video_link")
    private var videoLink: String? = null

    fun toDomain(): CottageVillage {
        // Shadows the fields with parsed values. toFloatOrNull yields null for null or malformed
        // text.
        val latitude = latitude?.toFloatOrNull()
        val longitude = longitude?.toFloatOrNull()
        // Both parts are required, so latitude "55.75" with a null longitude gives null
        // coordinates rather than a half-filled LatLng.
        val coordinates = if (latitude != null && longitude != null) {
            LatLng(latitude = latitude, longitude = longitude)
        } else {
            null
        }
        // Null text fields become empty strings where the domain needs a value, while description,
        // districtName, traktName, category and the land areas stay nullable. A paramId that is
        // null or not numeric maps to 0 instead of being dropped, so ["5", null] gives [5, 0].
        // videoUrls holds the single videoLink or nothing, and a blank videoDistrict becomes null.
        // Null photo and id lists become empty lists, but schemas and characteristics stay null
        // when absent.
        return CottageVillage(
            id = id,
            price = minPrice?.toLongOrNull() ?: 0L,
            name = name ?: String.empty(),
            description = description,
            distanceToCenter = distanceToCenter ?: String.empty(),
            cityId = cityId,
            roadName = roadName ?: String.empty(),
            districtName = districtName,
            traktName = traktName,
            landType = landType ?: String.empty(),
            tractDescription = traktDescription,
            coordinates = coordinates,
            schemas = schemas?.map { it.toDomain() },
            scheme = VeltarioImage.create(
                filename = schemeArea?.getSchemaFile() ?: String.empty(),
                baseUrl = schemeArea?.getHost() ?: DEFAULT_HOST,
                size = VeltarioImage.Size.W640H480,
            ),
            category = category,
            cottageAreasCount = count?.toIntOrNull() ?: 0,
            photos = photos?.map {
                // Each photo uses its own host and path when present and otherwise falls back to
                // the default host and an empty path. The file name is passed as given.
                VeltarioImage.create(
                    filename = it.fileName,
                    baseUrl = it.host ?: DEFAULT_HOST,
                    path = it.filePath ?: String.empty(),
                    size = VeltarioImage.Size.W640H480,
                )
            } ?: emptyList(),
            minLandArea = minLandArea,
            maxLandArea = maxLandArea,
            communicationIds = communication?.map { it.paramId?.toLongOrNull() ?: 0L } ?: emptyList(),
            infrastructureIds = infrastructure?.map { it.paramId?.toLongOrNull() ?: 0L } ?: emptyList(),
            characteristicIds = characteristic?.map { it.paramId?.toLongOrNull() ?: 0L } ?: emptyList(),
            videoUrls = listOfNotNull(videoLink),
            videoDistrict = videoDistrict?.takeIf { it.isNotBlank() },
            specialist = specialist?.toDomain(),
            isViewed = isViewed ?: false,
            shareLink = shareLink?.takeIf { it.isNotEmpty() && it != "NULL" },
            characteristics = characteristics?.map { it.toDomain() }
        )
    }

    /**
     * Holds the host used for the scheme and photos when the response gives none.
     */
    private companion object {
        private const val DEFAULT_HOST = "https://cdn.company.example/"
    }
}
