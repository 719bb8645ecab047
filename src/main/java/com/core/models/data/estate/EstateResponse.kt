package com.core.models.data.estate

import com.core.models.R
import com.core.models.data.coordinates.LatLng
import com.core.models.data.metro.EstateMetroStation
import com.core.models.data.metro.MetroStationResponse
import com.core.models.mnemonics.estate.Balcony
import com.core.models.mnemonics.estate.BusinessType
import com.core.models.mnemonics.estate.Canalization
import com.core.models.mnemonics.estate.Electricity
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.Filling
import com.core.models.mnemonics.estate.Gas
import com.core.models.mnemonics.estate.Heating
import com.core.models.mnemonics.estate.Line
import com.core.models.mnemonics.estate.Placement
import com.core.models.mnemonics.estate.Plumbing
import com.core.models.mnemonics.estate.Repairs
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.mnemonics.estate.isSale
import com.core.models.mnemonics.estate.WarningLevel
import com.core.models.mnemonics.estate.WindowsType
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.core.stuffs.string.fromAPItoBoolean
import com.core.stuffs.string.upCase
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.numbers.orZero
import com.core.stuffs.boolean_.orFalse
import com.google.gson.annotations.SerializedName

import java.util.Locale

class EstateResponse(
    @SerializedName("id") private var id: String,
    @SerializedName("class") private var class_: String?,
    @SerializedName("action") private var action: String?,
    @SerializedName("status") private var status: String?,
    @SerializedName("photos") private var photos: List<Photo>?,
    @SerializedName("layouts") private var layouts: List<Layout>?,
    @SerializedName("object_info") val info: ObjectInfo?,
    @SerializedName("streets") val street: ObjectStreet?,
    @SerializedName("comission") private var comission: String?,
    @SerializedName("districts") val district: ObjectDistrict?,
    @SerializedName("additional_fields") private var additionalFields: ObjectAdditionalFields?,
    @SerializedName("add_features_more") private var more: ObjectMore?,
    @SerializedName("views") private var views: ObjectViews?,
    @SerializedName("price") private var price: String?,
    @SerializedName("leases") private var lease: ObjectLease?,
    @SerializedName("metro") private var metro: MetroStationResponse?,
    @SerializedName("time_to_metro") private var timeToMetro: String?,
    @SerializedName("time_to_metro2") private var timeToMetroByTransport: String?,
    @SerializedName("raitings") private var ratings: List<ObjectRating>?,
    @SerializedName("likvid") private var liquidity: List<LiquidityResponse>?,
    @SerializedName("users") private var specialist: ObjectSpecialist?,
    @SerializedName("coords") private var coords: Coordinates?,
    @SerializedName("link") private var link: String?,
    @SerializedName("cities") private var city: ObjectCity?,
    @SerializedName("newhouses") private var newHouse: ObjectNewHouse?,
    @SerializedName("date_create") private var dateCreate: String?,
    @SerializedName("documentsReady") private var documentsReady: DocumentsReady?,
    @SerializedName("cadaster_number") private var cadastralNumber: String?,
    @SerializedName("tickets") private var tickets: List<ObjectTicket>?,
    @SerializedName("analyticPrice") private var analyticPrice: ObjectAnalyticPrice?,
    @SerializedName("realtorWindowView") private var realtorWindowView: RealtorWindowViewResponse?,
    @SerializedName("warnings_ads") private var warningsAds: List<WarningAdsResponse>?,
    @SerializedName("contract_type") private var contractType: String?,
    @SerializedName("own_note") private var ownNote: String?,
    @SerializedName("common_note") private var commonNote: String?,
    @SerializedName("suspend_date") private var suspendDate: String?,
    @SerializedName("suspend_reason") private var suspendReason: String?,
    @SerializedName("trade_in") private var exchangeable: String?,
    @SerializedName("old_price") private var oldPrice: String?,
    @SerializedName("sold_price") private var soldPrice: String?,
    @SerializedName("rent_price") private var rentPrice: String?,
    @SerializedName("encumbrance") private var encumbrance: String?,
    @SerializedName("hot") private var hot: String?,
    @SerializedName("sold_date") private var soldDate: String?,
    @SerializedName("keys_in_office") private var keysInOffice: String?,
    @SerializedName("rosReestrMapLink") private var rosReestrMapLink: String?
) {
    // id.toLong() throws NumberFormatException for a non-numeric id, so a malformed id fails the
    // whole mapping. Most numeric fields use takeIf to drop zero, so an API value of "0" becomes
    // null rather than 0.
    fun toDomain(resourceManager: ResourceManager): Estate = Estate(
        id = id.toLong(),
        classType = class_?.let {
            EstateClass.get(it)
        },
        businessType = info?.businessType?.let {
            BusinessType.get(it)
        },
        offerType = info?.type?.let {
            EstateType.get(it)
        },
        dealType = action?.let {
            // dealType is resolved only when action is present, and the same action key also
            // decides whether currentPrice comes from price or from lease.price.
            TenantAction.get(it)
        },
        status = EstateStatus.get(status.orEmpty()),
        city = city?.name?.takeIfIsNotBlank(),
        tract = district?.tract?.name?.takeIfIsNotBlank(),
        district = district?.name?.takeIfIsNotBlank(),
        street = street?.name?.let {
            // An empty name becomes null. Only an empty name is dropped here, so a whitespace-only
            // name still goes on to be wrapped. If the name does not already contain the localized
            // street word, it is passed as the argument of the shared_street_full_name format.
            if (it.isEmpty()) null
            else if (!it.contains(resourceManager.getString(R.string.shared_street))) {
                resourceManager.getString(R.string.shared_street_full_name, it)
            } else it
        },
        latitude = getCoordinates(classType = class_?.let { EstateClass.get(it) })?.latitude,
        longitude = getCoordinates(classType = class_?.let { EstateClass.get(it) })?.longitude,
        houseNumber = info?.let {
            // For cottages a non-empty houseSubNumber replaces houseNumber, and a null result
            // becomes an empty string so the suffixes below can still be appended.
            var houseNumber = String.empty() + (if (class_?.let { key -> EstateClass.get(key) } == EstateClass.COTTAGES && !it.houseSubNumber.isNullOrEmpty()) {
                it.houseSubNumber
            } else {
                it.houseNumber
            } ?: "")
            // The garage number and the house letter are appended with no separator. Example:
            // number "12", houseChar "A" and corpus "2" give "12A", then a space, the localized
            // corpus word, another space and "2".
            it.garageHouseNumber?.let { subNum -> houseNumber += subNum }
            it.houseChar?.let { houseChar -> houseNumber += houseChar }
            it.corpus?.let { corpus ->
                if (corpus.isNotEmpty()) houseNumber += " ${resourceManager.getString(R.string.objects_name_corpus)} ${corpus}"
            }
            // The building is added after a comma through the shared_house_building format, and
            // only when it is non-empty.
            it.building?.let { building ->
                if (building.isNotEmpty()) houseNumber += ", ${
                    resourceManager.getString(
                        R.string.shared_house_building,
                        building
                    )
                }"
            }
            // When no part contributed any text, the string is empty and the takeIfIsNotBlank call
            // below turns it into null.
            houseNumber
        }?.takeIfIsNotBlank(),
        inBorderCity = district?.inBorderCity?.fromAPItoBoolean(),
        distanceToCenter = district?.distanceToCenter?.convertConsideringZero()?.takeIf { it != 0F },
        exchangeable = exchangeable?.takeIfIsNotBlank()?.let { it.upCase() == "YES" },
        rating = ratings?.find { it.blockId == null }?.value?.toFloatOrNull()?.takeIf { it != 0F },
        viewsCount = views?.count?.toIntOrNull() ?: 0,
        currentPrice = if (action?.let { TenantAction.get(it)?.isSale() } == true) price?.toFloatOrNull() ?: 0F
        else lease?.price?.toFloatOrNull() ?: 0F,
        oldPrice = oldPrice?.toLongOrNull()?.takeIf { it != 0L },
        discountEndDate = more?.discountEndDate?.let {
            // The all-zero date "0000-00-00" and blank strings both map to null before parsing
            // with the yyyy-MM-dd pattern.
            if (it.isNotBlank() && it != "0000-00-00") it.convertBySDF("yyyy-MM-dd") else null
        },
        description = info?.description?.takeIfIsNotBlank()?.trim(),
        placement = info?.placement?.takeIfIsNotBlank()?.let { Placement.get(it) },
        line = info?.line?.takeIfIsNotBlank()?.let { Line.get(it) },
        entranceCount = info?.entranceCount?.toIntOrNull()?.takeIf { it != 0 },
        power = info?.power?.toFloatOrNull()?.takeIf { it != 0F },
        newcomplexName = newHouse?.newComplex?.name?.takeIfIsNotBlank(),
        roomsCount = info?.roomsCount?.toIntOrNull()?.takeIf { it != 0 },
        ceilingHeight = info?.ceilingHeight?.convertConsideringZero()?.takeIf { it != 0F },
        officeSquare = if (class_?.let { EstateClass.get(it) } == EstateClass.COMMERCIAL) info?.area?.convertConsideringZero()?.takeIf { it != 0F } else null,
        houseSquare = info?.areaHouse?.convertConsideringZero()?.takeIf { it != 0F },
        flatSquare = if (class_?.let { EstateClass.get(it) } == EstateClass.FLATS) info?.area?.convertConsideringZero()?.takeIf { it != 0F } else null,
        landSquare = info?.areaLand?.convertConsideringZero()?.takeIf { it != 0F },
        kitchenSquare = info?.areaKitchen?.convertConsideringZero()?.takeIf { it != 0F },
        balconySquare = info?.areaBalcony?.takeIfIsNotBlank()?.takeIf { it != "0" },
        livingArea = info?.areaLiving?.convertConsideringZero()?.takeIf { it != 0F },
        heating = (info?.heating ?: additionalFields?.heating)?.takeIfIsNotBlank()?.let {
            // The elvis falls back to additionalFields.heating only when info.heating is null. A
            // blank info.heating is chosen first and then becomes null, so the fallback is skipped
            // in that case.
            Heating.get(it)
        },
        sewerage = info?.sewerage?.takeIfIsNotBlank()?.let { Canalization.get(it) },
        electricity = info?.electricity?.takeIfIsNotBlank()?.let { Electricity.get(it) },
        plumbing = info?.waterline?.takeIfIsNotBlank()?.let { Plumbing.get(it) },
        survey = info?.survey?.takeIfIsNotBlank()?.let {
            // The flag is null for a missing or blank value, true when the upCase result equals
            // "YES", and false for any other text.
            it.upCase() == "YES"
        },
        finished = info?.unfinished?.takeIfIsNotBlank()?.let {
            // The flag is inverted here: a blank unfinished value gives null, a "YES" gives false,
            // and any other non-blank value gives true.
            it.upCase() != "YES"
        },
        floorNumber = getProperFloorNumber(),
        floorsCount = info?.floorsCnt?.toIntOrNull()?.takeIf { it != 0 },
        windows = info?.windows?.takeIfIsNotBlank()?.let { WindowsType.get(it) },
        wallId = info?.wallId?.toLongOrNull(),
        repair = info?.keep?.takeIfIsNotBlank()?.let { Repairs.get(it) },
        gas = info?.gas?.takeIfIsNotBlank()?.let { Gas.get(it) },
        hasRenter = additionalFields?.renterExist?.takeIfIsNotBlank()?.let {
            // This uses the same rule as survey: a blank value gives null, and otherwise the
            // result is whether the upCase result equals "YES".
            it.upCase() == "YES"
        },
        furniture = lease?.furniture?.takeIfIsNotBlank()?.let { Filling.get(it) },
        buildingYear = info?.buildingYear?.toIntOrNull()?.takeIf { it != 0 },
        deadlineYear = newHouse?.deadlineYear?.toIntOrNull()?.takeIf { it != 0 },
        deadlineQuarter = newHouse?.deadlineQuarter?.toIntOrNull()?.takeIf { it != 0 },
        series = newHouse?.series?.toDomain(),
        builder = newHouse?.newComplex?.builder?.toDomain(),
        shortPeriod = additionalFields?.shortPeriod?.takeIfIsNotBlank()?.let {
            it.upCase() == "YES"
        },
        shareLink = link,
        isActive = status == "active",
        isFavorite = false,
        analyticPrice = analyticPrice?.value,
        cityId = city?.id?.toString() ?: "0",
        isStudio = info?.studioType == "studio",
        isKitchenLiving = info?.studioType == "euro",
        isMultilevel = info?.isMultilevel?.upCase() == "YES",
        photoUrls = photos?.let { getPhotoUrls(it) } ?: emptyList(),
        layoutUrls = layouts?.let { getLayoutUrls(it) } ?: emptyList(),
        videoUrl = more?.videoLink,
        metroStations = metro?.let {
            // At most one station is produced, from the single metro object. A missing name
            // becomes an empty string.
            val metroStationName = it.name ?: ""
            // A non-numeric or missing timeToMetro becomes a null time, but the station is still
            // listed.
            val metroTime = timeToMetro?.toIntOrNull()
            // The return@let makes this list the value of the let block. A null metro skips the
            // block, and orEmpty then yields an empty list.
            return@let listOf(
                EstateMetroStation(
                    name = metroStationName,
                    timeToMetro = metroTime
                )
            )
        }.orEmpty(),
        specialist = specialist?.toDomain(),
        estateSpecialistId = specialist?.id,
        garageSize = GarageSize(
            info?.height?.convertConsideringZero(),
            info?.width?.convertConsideringZero(),
            info?.length?.convertConsideringZero()
        ),
        garageSquare = info?.areaGarage?.convertConsideringZero(),
        apartmentNumber = info?.appartmentNumber,
        houseChar = info?.houseChar,
        houseCorpus = info?.corpus?.toLongOrNull(),
        houseBuilding = info?.building,
        soldPrice = soldPrice?.toLongOrNull().takeIf { it != 0L },
        rentPrice = rentPrice?.toLongOrNull().takeIf { it != 0L },
        isEncumbrance = encumbrance?.takeIfIsNotBlank()?.upCase() == "YES",
        hot = hot?.upCase() == "YES",
        soldDate = soldDate?.takeIf { it != "NULL" && it != "0000-00-00" && it.isNotNullOrBlank() }?.convertBySDF("yyyy-MM-dd"),
        contractType = contractType,
        realtorNote = commonNote,
        selfNote = ownNote,
        suspendDate = suspendDate?.convertBySDF("yyyy-MM-dd"),
        suspendReason = suspendReason,
        ticketId = tickets?.firstOrNull()?.ticketId?.toLongOrNull(),
        rejectionPrice = analyticPrice?.rejection,
        liquidityGrade = liquidity?.firstOrNull()?.totalGrade,
        liquidityPercent = liquidity?.firstOrNull()?.totalLiquidity?.toFloatOrNull(),
        balcony = info?.balcony?.let { Balcony.get(it) },
        // full name of the client of the first ticket, only its non-empty parts
        clientFullName = tickets?.takeIf { it.isNotEmpty() }?.first()?.client?.let { client ->
            val names = ArrayList<String>()
            client.firstName?.let { if (it.isNotEmpty()) names.add(it) }
            client.middleName?.let { if (it.isNotEmpty()) names.add(it) }
            client.lastName?.let { if (it.isNotEmpty()) names.add(it) }
            // The parts are joined in first, middle, last order with single spaces, so first "A",
            // middle null and last "B" give "A B". If no part is present, the result is null
            // rather than an empty string.
            if (names.isNotEmpty()) names.joinToString(" ") else null
        },
        cadastralNumber = cadastralNumber,
        isSecondary = info?.isSecondary?.takeIfIsNotBlank()?.let {
            // This follows the same blank-to-null, "YES"-to-true rule as the other yes/no flags
            // above.
            it.upCase() == "YES"
        },
        isEvaluationObject = more?.isEvaluationObject?.takeIfIsNotBlank()?.let {
            it.upCase() == "YES"
        },
        rosReestrMapLink = rosReestrMapLink,
        keysInOffice = keysInOffice,
        porch = info?.porch?.takeIfIsNotBlank(),
        hasHomeHave = info?.homeHave?.takeIfIsNotBlank()
            ?.let { it.uppercase(Locale.getDefault()) == "YES" },
        hasDocsPlan = documentsReady?.hasDocsPlan == "1",
        hasDocsLand = documentsReady?.hasDocsLand == "1",
        hasDocsHouse = documentsReady?.hasDocsHouse == "1",
        ruralMortgage = additionalFields?.ruralMortgage?.fromAPItoBoolean(),
        dateCreate = dateCreate?.takeIf { it != "NULL" && it != "0000-00-00" && it.isNotNullOrBlank() }?.convertBySDF("yyyy-MM-dd"),
        hasWarnings = realtorWindowView?.isWarnings() == 1 || warningsAds?.any { it.warningValue != WarningLevel.NORMAL.key } ?: false,
        realtorWindow = realtorWindowView?.toDomain(),
        warningsAds = warningsAds?.map { it.toDomain() },
        visiblePhotoUrls = photos?.let { getVisiblePhotoUrls(it) } ?: emptyList(),
        hasRisk = tickets?.firstOrNull()?.hasRisk.orFalse(),
    )

    // This compares the raw class_ string against the mnemonic keys rather than going through
    // EstateClass.get.
    private fun getProperFloorNumber(): Int? =
        when (class_) {
            // For the commercial class, a floor of 0 is kept as 0. Every other class turns 0 into
            // null.
            EstateClass.COMMERCIAL.key -> {
                // Commercial land has no floor, so its floor is null whatever floorsNum holds.
                if (info?.type != EstateType.LAND_COMMERCIAL.key) {
                    info?.floorsNum?.toIntOrNull()
                } else null
            }
            else -> {
                // A missing, non-numeric or zero floorsNum gives null.
                info?.floorsNum?.toIntOrNull()?.takeIf { it != 0 }
            }
        }

    // The explicit coords object wins whenever both latitude and longitude parse as floats.
    // Otherwise only cottages, commercial objects and garages fall back to the district's coords
    // string, and every other class gets null.
    private fun getCoordinates(classType: EstateClass?): LatLng? =
        when {
            // Both values have already been parsed successfully by this condition, so the branch
            // parses the same strings again with toFloat.
            coords?.latitude?.toFloatOrNull() != null && coords?.longitude?.toFloatOrNull() != null -> {
                LatLng(
                        latitude = coords!!.latitude!!.toFloat(),
                        longitude = coords!!.longitude!!.toFloat()
                )
            }
            // classType is derived from class_ by the caller. A null or unmatched class skips the
            // fallback and reaches the else branch.
            classType in listOf(EstateClass.COTTAGES, EstateClass.COMMERCIAL, EstateClass.GARAGES) -> {
                // The start and end anchors make the pattern check the whole string. It accepts
                // two decimal numbers separated by one comma, each with up to three integer digits
                // and at least one fraction digit, with optional spaces. For example, "37.61,
                // 55.75" matches, while "37,55" does not.
                val pattern = "^( +)?[0-9]{1,3}\\.[0-9]{1,},( )?[0-9]{1,3}\\.[0-9]{1,}( +)?\$".toRegex()
                // A district string that does not match the pattern becomes null, and the let
                // below then returns null.
                val coordsString = district?.coords?.takeIf { coordsString ->
                    pattern.containsMatchIn(coordsString)
                }
                coordsString?.let {
                    val floatCoordinates = ArrayList<Float>()
                    // The pattern allows exactly one comma, so the split gives two parts, and
                    // trimming lets each part parse as a float.
                    for (coord in coordsString.split(",")) {
                        coord.trim().toFloatOrNull()?.let { floatCoord ->
                            floatCoordinates.add(floatCoord)
                        }
                    }
                    // The first number is used as longitude and the second as latitude. For
                    // example, "37.61, 55.75" gives latitude 55.75 and longitude 37.61.
                    LatLng(
                            latitude = floatCoordinates[1],
                            longitude = floatCoordinates[0]
                    )
                }
            }
            else -> null
        }

    // An empty or whitespace-only string becomes null. Any other string is returned unchanged and
    // is not trimmed, so " x " stays " x ".
    private fun String.takeIfIsNotBlank() = if (this.isBlank()) null else this

    // Only photos with visible equal to "1" and a non-blank file name are kept. They are sorted by
    // order, highest first, and a missing or non-numeric order goes through orZero.
    private fun getVisiblePhotoUrls(photos: List<Photo>): List<EstatePhoto>? =
        photos
            .filter { it.visible == "1" }
            .filter { it.fileName.isNotBlank() }
            .sortedByDescending { it.order?.toIntOrNull().orZero() }
            .map { it.toEstatePhoto() }

    // Every photo with a file name is kept. Visible ones come first, and within each group photos
    // are sorted by order, highest first. sortedWith is stable, so photos with equal keys keep the
    // API order.
    private fun getPhotoUrls(photos: List<Photo>): List<EstatePhoto>? =
            photos
                .filter { it.fileName.isNotBlank() }
                .sortedWith(
                    compareByDescending<Photo> { it.visible == "1" }
                        .thenByDescending { it.order?.toIntOrNull().orZero() }
                )
                .map { it.toEstatePhoto() }

    // A layout is kept if it has either a non-blank file name or a non-blank uri. The "ready" and
    // "3dlayout" load types are sorted ahead of the others, and within each group layouts are
    // sorted by order, highest first.
    private fun getLayoutUrls(layouts: List<Layout>): List<EstatePhoto>? =
        layouts
            .filter { it.fileName.isNotBlank() || it.uri?.isNotBlank() ?: false }
            .sortedWith(
                compareByDescending<Layout> { it.layoutLoadType == "ready" || it.layoutLoadType == "3dlayout" }
                    .thenByDescending { it.order?.toIntOrNull().orZero() }
            )
            .map { it.toEstatePhoto() }

    companion object
}
