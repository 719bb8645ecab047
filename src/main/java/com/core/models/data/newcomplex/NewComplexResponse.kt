package com.core.models.data.newcomplex

import com.core.models.R
import com.core.models.data.coordinates.LatLng
import com.core.models.data.estate.EstateMetroStationResponse
import com.core.models.data.estate.EstateSpecialist
import com.core.models.data.estate.VeltarioVideoResponse
import com.core.models.data.estate.NewComplexActionResponse
import com.core.models.data.estate.ViewsCount
import com.core.models.data.estate.toDomain
import com.core.models.data.newcomplex.characteristics.CharacteristicsListResponse
import com.core.models.data.newhouses.SchemaGpResponse
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.fromAPItoBoolean
import com.core.stuffs.string.fromHtml
import com.veltario.glide.VeltarioImage
import com.google.gson.annotations.SerializedName

/**
 * ответ с данными новостройки
 */
data class NewComplexResponse(

    @SerializedName("newcomplex_id")
    private val newComplexId: String,

    @SerializedName("main_photo")
    private val mainPhoto: String?,

    @SerializedName("builder_id")
    private val builderId: String?,

    @SerializedName("district_id")
    private val districtId: String?,

    @SerializedName("street_id")
    private val streetId: String?,

    @SerializedName("city_id")
    private val cityId: String?,

    @SerializedName("la")
    private val latitude: String?,

    @SerializedName("lo")
    private val longitude: String?,

    @SerializedName("walls_id")
    private val wallsId: String?,

    @SerializedName("keep")
    private val keep: String?,

    @SerializedName("yard_opened")
    private val yardOpened: String?,

    @SerializedName("parking")
    private val parking: String?,

    @SerializedName("subway_parking")
    private val subwayParking: String?,

    @SerializedName("guest_parking")
    private val guestParking: String?,

    @SerializedName("cargo_elevator")
    private val cargoElevator: String?,

    @SerializedName("elevator")
    private val elevator: String?,

    @SerializedName("ceiling_height")
    private val ceilingHeight: String?,

    @SerializedName("material_window")
    private val windowMaterial: String?,

    @SerializedName("children_playground")
    private val childrenPlayground: String?,

    @SerializedName("street")
    private val street: String?,

    @SerializedName("district")
    private val district: String?,

    @SerializedName("city")
    private val city: String?,

    @SerializedName("builder")
    private val builder: String?,

    @SerializedName("wall_name")
    private val wallName: String?,

    @SerializedName("newcomplex_name")
    private val newComplexName: String?,

    @SerializedName("deadline_y")
    private val deadlineYear: String?,

    @SerializedName("deadline_q")
    private val deadlineQuarter: String?,

    @SerializedName("price_min")
    private val priceMin: String?,

    @SerializedName("price_min_studio")
    private val studioPriceMin: String?,

    @SerializedName("price_min_1")
    private val oneRoomPriceMin: String?,

    @SerializedName("price_min_2")
    private val twoRoomsPriceMin: String?,

    @SerializedName("price_min_3")
    private val threeRoomsPriceMin: String?,

    @SerializedName("price_min_4")
    private val fourRoomsPriceMin: String?,

    @SerializedName("price_max_studio")
    private val studioPriceMax: String?,

    @SerializedName("price_max_1")
    private val oneRoomPriceMax: String?,

    @SerializedName("price_max_2")
    private val twoRoomsPriceMax: String?,

    @SerializedName("price_max_3")
    private val threeRoomsPriceMax: String?,

    @SerializedName("price_max_4")
    private val fourRoomsPriceMax: String?,

    @SerializedName("square_min_studio")
    private val studioSquareMin: String?,

    @SerializedName("square_min_1")
    private val oneRoomSquareMin: String?,

    @SerializedName("square_min_2")
    private val twoRoomsSquareMin: String?,

    @SerializedName("square_min_3")
    private val threeRoomsSquareMin: String?,

    @SerializedName("square_min_4")
    private val fourRoomsSquareMin: String?,

    @SerializedName("flat_count_studio")
    private val studioFlatsCount: String?,

    @SerializedName("flat_count_1")
    private val oneRoomFlatsCount: String?,

    @SerializedName("flat_count_2")
    private val twoRoomsFlatsCount: String?,

    @SerializedName("flat_count_3")
    private val threeRoomsFlatsCount: String?,

    @SerializedName("flat_count_4")
    private val fourRoomsFlatsCount: String?,

    @SerializedName("ready_percent")
    private val percentReady: String?,

    @SerializedName("rating")
    private val rating: String?,

    @SerializedName("has_installment")
    private val hasInstallment: String?,

    @SerializedName("description")
    private val description: String?,

    @SerializedName("escrow")
    private val isEscrow: String?,

    @SerializedName("deadline")
    private val deadline: String?,

    @SerializedName("photos")
    private val photos: List<Photo>?,

    @SerializedName("agent1")
    private val agent1: EstateSpecialist?,

    @SerializedName("agent2")
    private val agent2: EstateSpecialist?,

    @SerializedName("agent3")
    private val agent3: EstateSpecialist?,

    @SerializedName("is_viewed")
    private val isViewed: Boolean?,

    @SerializedName("views_count")
    private val viewsCount: ViewsCount?,

    @SerializedName("currency_symbol")
    private val currencySymbol: String?,

    @SerializedName("link")
    private val link: String?,

    @SerializedName("office_phone")
    private val officePhone: String?,

    @SerializedName("metro")
    private val metroStations: List<EstateMetroStationResponse>?,

    @SerializedName("veltario_video")
    private val veltarioVideos: List<VeltarioVideoResponse>?,

    @SerializedName("newcomplex_video_youtube")
    private val youtubeVideo: String?,

    /**
     * акции; количество берётся из первого элемента
     */
    @SerializedName("newcomplex_actions_count")
    private val newComplexActions: List<NewComplexActionResponse>?,

    /**
     * ссылка на аэропанораму
     */
    @SerializedName("aero_panorama_link")
    private val airpanoramsLink: String?,

    /**
     * видео района
     */
    @SerializedName("video_district")
    private val videoDistrict: String?,

    /**
     * признак старта продаж
     */
    @SerializedName("is_sales_starts")
    private val isShowStartSaleLabel: String?,

    @SerializedName("characteristics")
    private val characteristics: List<CharacteristicsListResponse>?,

    /**
     * схема ЖК
     */
    @SerializedName("scheme_zhk")
    private val scheme: String?,

    /**
     * координаты для наложения на scheme
     */
    @SerializedName("schema")
    private val schemeCoord: List<SchemaGpResponse>?,

    /**
     * признак апартаментов
     */
    @SerializedName("is_apartment")
    private val isApartment: String?,

) {
    // Builds the domain object in one pass with no shared state, so it can be called more than
    // once. Most numeric strings are parsed leniently and become null when malformed.
    // newComplexId, builderId and cityId use toLong instead, so a non-numeric value there throws
    // NumberFormatException and fails the whole mapping. A missing newComplexId fails the same
    // way, even though the field is declared non-null, because Gson can still leave it null.
    fun toDomain(resourceManager: ResourceManager): NewComplex {
        // Coordinates are set only when both strings parse as floats. For example, la "55.75" with
        // lo "" or null gives null coordinates rather than a half-filled LatLng.
        val latLng = latitude?.toFloatOrNull()?.let { lt ->
            longitude?.toFloatOrNull()?.let { lg ->
                LatLng(lt, lg)
            }
        }
        // Filtering differs from field to field. priceMin, rating and percentReady turn zero and
        // negative values into null, while the per-room prices, areas and counts keep any number
        // that parses. rating is also halved, so "9" becomes 4.5 and "0" becomes null. viewsCount
        // falls back to 0 and isShowStartSaleLabel falls back to false, so neither is ever null.
        // newComplexActionsCount reads only the first action's count. Characteristic entries with
        // a null characteristicsList are dropped, but a missing characteristics list stays null.
        return NewComplex(
            id = newComplexId.toLong(),
            coordinates = latLng,
            mainPhoto = mainPhoto?.takeIf { it.isNotBlank() && it != "NULL" }?.let {
                // A blank main photo or the literal string "NULL" gives no image. Any other value
                // becomes a VeltarioImage at the same W640H480 size used for the gallery photos
                // below.
                VeltarioImage.create(it).forSize(VeltarioImage.Size.W640H480)
            },
            builder = builder,
            street = street?.let {
                // The check is a case-sensitive substring match against the localized street word.
                // A value that already contains it, for example one beginning with that word, is
                // kept unchanged. Otherwise the shared_street_full_name format adds the word.
                // Inside this lambda, street and it refer to the same non-null value.
                if (it.contains(resourceManager.getString(R.string.shared_street))) street else resourceManager.getString(
                    R.string.shared_street_full_name,
                    street,
                )
            },
            district = district,
            name = newComplexName,
            priceMin = priceMin?.toFloatOrNull()?.takeIf { it > 0F },
            currencySymbol = this@NewComplexResponse.currencySymbol,
            rating = rating?.toFloatOrNull()?.takeIf { it > 0F }?.div(2),
            percentReady = percentReady?.toFloatOrNull()?.takeIf { it > 0F },
            description = description?.takeIf { it.isNotBlank() && it != "NULL" }?.let {
                // Converting the HTML into a Spanned and then calling toString keeps only the
                // plain text and drops the markup. If fromHtml returns null, the description is
                // null as well.
                it.fromHtml()?.toString()
            },
            studioFlatsCount = studioFlatsCount?.toIntOrNull(),
            studioPriceMin = studioPriceMin?.toFloatOrNull(),
            studioSquareMin = studioSquareMin?.toFloatOrNull(),
            oneRoomFlatsCount = oneRoomFlatsCount?.toIntOrNull(),
            oneRoomPriceMin = oneRoomPriceMin?.toFloatOrNull(),
            oneRoomSquareMin = oneRoomSquareMin?.toFloatOrNull(),
            twoRoomsFlatsCount = twoRoomsFlatsCount?.toIntOrNull(),
            twoRoomsPriceMin = twoRoomsPriceMin?.toFloatOrNull(),
            twoRoomsSquareMin = twoRoomsSquareMin?.toFloatOrNull(),
            threeRoomsFlatsCount = threeRoomsFlatsCount?.toIntOrNull(),
            threeRoomsPriceMin = threeRoomsPriceMin?.toFloatOrNull(),
            threeRoomsSquareMin = threeRoomsSquareMin?.toFloatOrNull(),
            fourRoomsFlatsCount = fourRoomsFlatsCount?.toIntOrNull(),
            fourRoomsPriceMin = fourRoomsPriceMin?.toFloatOrNull(),
            fourRoomsSquareMin = fourRoomsSquareMin?.toFloatOrNull(),
            deadlineYear = deadlineYear?.toIntOrNull(),
            deadlineQuarter = deadlineQuarter?.toIntOrNull(),
            houseIsReady = deadline?.fromAPItoBoolean(),
            walls = wallName,
            hasInstallment = hasInstallment?.fromAPItoBoolean(),
            isApartment = isApartment?.fromAPItoBoolean(),
            openedYard = yardOpened?.fromAPItoBoolean(),
            parking = parking?.fromAPItoBoolean(),
            guestParking = guestParking?.fromAPItoBoolean(),
            elevator = elevator?.fromAPItoBoolean(),
            cargoElevator = cargoElevator?.fromAPItoBoolean(),
            photoUrls = photos.orEmpty().filter {
                // Photos with fileTypeId "1" are left out of the gallery. The same type is what
                // sets hasConstructionProgressPhotos below, so those photos only switch on that
                // flag. Entries with blank file names are also dropped.
                it.fileName.isNotBlank() && it.fileTypeId != "1"
            }.sortedByDescending {
                // Photos are ordered from the highest order value to the lowest, and an unparsable
                // order counts as 0. For example, orders "3", "x" and "10" give 10, 3, then x. The
                // sort is stable, so photos with equal order keep their response order.
                it.order.toIntOrNull() ?: 0
            }.map {
                // Each remaining file name becomes a VeltarioImage requested at W640H480, one
                // image per kept photo.
                VeltarioImage.create(it.fileName).forSize(VeltarioImage.Size.W640H480)
            },
            builderId = builderId?.toLong(),
            isViewed = isViewed,
            city = city,
            cityId = cityId?.toLong(),
            viewsCount = viewsCount?.value?.toIntOrNull() ?: 0,
            link = link.takeIf { it != "NULL" },
            officePhone = officePhone,
            metroStations = metroStations.toDomain().orEmpty(),
            specialists = listOfNotNull(
                agent1?.toDomain(),
                agent2?.toDomain(),
                agent3?.toDomain(),
            ),
            videoUrls = youtubeVideo?.takeIf {
                // A non-blank YouTube link wins, and Veltario videos are then ignored entirely. A
                // blank link counts as missing.
                it.isNotBlank()
            }?.let {
                listOf(it)
            } ?: veltarioVideos?.mapNotNull {
                // Veltario videos are used only without a YouTube link, and entries with no videoLink
                // are dropped. The result is empty when both sources are missing.
                it.videoLink
            } ?: emptyList(),
            newComplexActionsCount = newComplexActions?.firstOrNull()?.count?.toInt(),
            airpanoramsLink = airpanoramsLink,
            videoDistrict = videoDistrict?.takeIf { it.isNotBlank() },
            isShowStartSaleLabel = isShowStartSaleLabel?.fromAPItoBoolean()
                ?: false,
            hasConstructionProgressPhotos = photos?.any { it.fileTypeId == "1" } ?: false,
            characteristics = characteristics?.mapNotNull { it.characteristicsList?.toDomain() },
            isEscrow = isEscrow?.fromAPItoBoolean(),
            scheme = scheme,
            schemeCoord = schemeCoord.toNewHouseCoordinates(),
        )
    }

    // An empty companion gives NewComplexResponse.Companion a receiver that extension functions
    // can target. It holds no members of its own here.
    companion object
}
