/*
 * Turns an Estate into an ObjectCompareUi of display strings, then turns a pair of those into the
 * rows of a side-by-side comparison. toObjectCompareUi resolves every characteristic once, through
 * ResourceManager, a wall lookup and price formatting, and uses "-" wherever a value is missing.
 * getCharacteristics then pairs the fields of the first object and the optional second one into
 * ObjectCompareItem rows in a fixed order. Each row is dropped when shouldHideFields returns false
 * for that row's class list, or when isDiff is set and the two strings match. The private helpers
 * at the end supply the dash fallbacks for numbers, floats and booleans.
 */
package com.mirarel.featuresold.selectedobjects.compareobjects

import androidx.annotation.StringRes
import com.core.models.data.estate.Estate
import com.core.models.data.wall.Wall
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateType
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.data.estate.objectcompare.ObjectCompareItem
import com.veltario.models.data.estate.objectcompare.ObjectCompareUi
import com.quararo.catalogs.currency.CurrencyInteractor
import com.mirarel.R
import com.mirarel.data.estate.formatAddress
import com.mirarel.data.estate.formatPrice
import com.mirarel.data.estate.getAreaByType

/**
 * Every field is resolved to text here, so getCharacteristics only compares strings. Nullable
 * enums go through their stringRes or fall back to "-". Floors pass floor number and floor count,
 * each dashed on null or zero: floorNumber 3 with floorsCount null gives "3" and "-". A null
 * cityId is passed to formatPrice as 0. A wallId not found in walls gives "-". isLand is true for
 * the three land and industrial offer types, which getCompareClass counts as EstateClass.OTHER.
 */
fun Estate.toObjectCompareUi(
    resource: ResourceManager,
    walls: List<Wall>,
    currencyInteractor: CurrencyInteractor
) = ObjectCompareUi(
    id = this.id,
    classType = this.classType,
    type = this.offerType?.let { resource.getString(it.stringRes) } ?: "-",
    status = resource.getString(this.status.stringRes),
    address = this.formatAddress(resource),
    yearConstruct = this.buildingYear.toIntString(),
    floors = resource.getString(
        R.string.tickets_report_shows,
        this.floorNumber.toIntString(),
        this.floorsCount.toIntString()
    ),
    rooms = if (this.isStudio) resource.getString(R.string.flat_layout_studio) else this.roomsCount.toIntString(),
    area = this.getAreaByType().takeIf { it.isNotBlank() }?.let { resource.getString(R.string.shared_square, it) } ?: "-",
    landSquare = this.landSquare.toFloatString(R.string.objects_estate_square_land, resource),
    areaKitchen = this.kitchenSquare.toFloatString(R.string.shared_square, resource),
    areaBalcony = this.balconySquare?.let { resource.getString(R.string.shared_square, it) } ?: "-",
    ceilingHeight = this.ceilingHeight.toFloatString(R.string.shared_size, resource),
    photo = this.photoUrls.firstOrNull()?.link,
    price = formatPrice(this.currentPrice, this.cityId?.toLong().orZero(), currencyInteractor, resource),
    line = this.line?.let { resource.getString(it.stringRes) } ?: "-",
    placement = this.placement?.let { resource.getString(it.stringRes) } ?: "-",
    entranceCount = this.entranceCount.toIntString(),
    hasRenter = this.hasRenter.toBooleanString(resource),
    keep = this.repair?.let { resource.getString(it.stringRes) } ?: "-",
    wall = walls.find { it.id == this.wallId }?.name ?: "-",
    series = this.series?.name ?: "-",
    newcomplexName = this.newcomplexName ?: "-",
    hasHeating = this.heating?.let { resource.getString(it.stringRes) } ?: "-",
    gas = this.gas?.let { resource.getString(it.stringRes) } ?: "-",
    waterline = this.plumbing?.let { resource.getString(it.stringRes) } ?: "-",
    sewerage = this.sewerage?.let { resource.getString(it.stringRes) } ?: "-",
    distanceToCenter = this.distanceToCenter.toFloatString(
        stringRes = R.string.objects_estate_kilometer,
        resource
    ),
    garageLength = this.garageSize?.length.toFloatString(R.string.shared_size, resource),
    garageHeight = this.garageSize?.height.toFloatString(R.string.shared_size, resource),
    garageWidth = this.garageSize?.width.toFloatString(R.string.shared_size, resource),
    balcony = this.balcony?.let { resource.getString(it.stringRes) } ?: "-",
    isLand = listOf(
        EstateType.LAND_COTTAGES,
        EstateType.LAND_COMMERCIAL,
        EstateType.INDUSTRIAL,
    ).contains(this.offerType),
    isCompare = true
)

/**
 * second is null when only one object is shown. A missing second value shows as "-" when
 * isSecondItem is true and as an empty string otherwise. A row becomes null, and listOfNotNull
 * drops it, when shouldHideFields returns false or when isDiff is true and both values are equal.
 * With isDiff and no second object, a non-null first value never equals the null second, so only
 * the class test decides. The type, status and address rows have no class test.
 */
fun Pair<ObjectCompareUi, ObjectCompareUi?>.getCharacteristics(
    isDiff: Boolean,
    resource: ResourceManager,
    isSecondItem: Boolean,
): List<Any> = listOfNotNull(

    ObjectCompareItem(
        resource.getString(R.string.shared_estate_type),
        firstObject = this.first.type,
        secondObject = if (isSecondItem) this.second?.type ?: "-" else this.second?.type ?: ""
    ).takeIf { isDiff.not() || this.first.type != this.second?.type },

    ObjectCompareItem(
        resource.getString(R.string.shared_status_heading),
        firstObject = this.first.status,
        secondObject = if (isSecondItem) this.second?.status ?: "-" else this.second?.status ?: ""
    ).takeIf { isDiff.not() || this.first.status != this.second?.status },

    ObjectCompareItem(
        resource.getString(R.string.shared_address),
        firstObject = this.first.address,
        secondObject = if (isSecondItem) this.second?.address ?: "-" else this.second?.address ?: ""
    ).takeIf { isDiff.not() || this.first.address != this.second?.address },

    ObjectCompareItem(
        resource.getString(R.string.shared_build_year),
        firstObject = this.first.yearConstruct,
        secondObject = if (isSecondItem) this.second?.yearConstruct ?: "-" else this.second?.yearConstruct ?: ""
    ).takeIf {
        // Build year is dropped only when every present object is COMMERCIAL or OTHER, with land
        // offers counting as OTHER. For example, COMMERCIAL paired with FLATS keeps the row, since
        // the second class is outside the list.
        shouldHideFields(this, listOf(EstateClass.COMMERCIAL, EstateClass.OTHER)) &&
            (isDiff.not() || this.first.yearConstruct != this.second?.yearConstruct)
    },

    ObjectCompareItem(
        resource.getString(R.string.shared_floor_or_number_of_floors),
        firstObject = this.first.floors,
        secondObject = if (isSecondItem) this.second?.floors ?: "-" else this.second?.floors ?: ""
    ).takeIf {
        // Worked cases for the list NEW_FLATS, OTHER: NEW_FLATS alone is hidden; NEW_FLATS with
        // NEW_FLATS is hidden; NEW_FLATS with FLATS is shown, because the second class is outside
        // the list; FLATS with anything is shown, because the first class is outside the list.
        shouldHideFields(this, listOf(EstateClass.NEW_FLATS, EstateClass.OTHER)) &&
            (isDiff.not() || this.first.floors != this.second?.floors)
    },

    ObjectCompareItem(
        resource.getString(R.string.mortgage_online_roominess),
        firstObject = this.first.rooms,
        secondObject = if (isSecondItem) this.second?.rooms ?: "-" else this.second?.rooms ?: ""
    ).takeIf {
        // A studio shows flat_layout_studio instead of a count. Two studios therefore compare
        // equal and drop out when isDiff is set, whatever their roomsCount.
        shouldHideFields(
            this,
            listOf(
                EstateClass.COMMERCIAL,
                EstateClass.GARAGES,
                EstateClass.OTHER
            )
        ) && (isDiff.not() || this.first.rooms != this.second?.rooms)
    },

    ObjectCompareItem(
        resource.getString(R.string.shared_square_heading),
        firstObject = this.first.area,
        secondObject = if (isSecondItem) this.second?.area ?: "-" else this.second?.area ?: ""
    ).takeIf {
        // Only OTHER is excluded, so this row disappears only when every present object is OTHER
        // or a land offer. The text is the getAreaByType result wrapped in shared_square, or "-"
        // when that result is blank.
        shouldHideFields(this, listOf(EstateClass.OTHER)) &&
            (isDiff.not() || this.first.area != this.second?.area)
    },

    ObjectCompareItem(
        resource.getString(R.string.objects_estate_characteristic_land_square),
        firstObject = this.first.landSquare,
        secondObject = if (isSecondItem) this.second?.landSquare ?: "-" else this.second?.landSquare ?: ""
    ).takeIf {
        // OTHER is not in this list, so land offers and cottages show land square. Two flats do
        // not.
        shouldHideFields(
            this,
            listOf(
                EstateClass.FLATS,
                EstateClass.NEW_FLATS,
                EstateClass.COMMERCIAL,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.landSquare != this.second?.landSquare)
    },

    // кроме - Коммерч, Кот-и, Зем. участ, Гаражи
    ObjectCompareItem(
        resource.getString(R.string.filter_square_kitchen),
        firstObject = this.first.areaKitchen,
        secondObject = if (isSecondItem) this.second?.areaKitchen ?: "-" else this.second?.areaKitchen ?: ""
    ).takeIf {
        // toFloatString dashes only null. A kitchenSquare of 0f is still formatted through
        // shared_square and differs from a null "-" under isDiff.
        shouldHideFields(
            this,
            listOf(
                EstateClass.COMMERCIAL,
                EstateClass.COTTAGES,
                EstateClass.OTHER,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.areaKitchen != this.second?.areaKitchen)
    },

    // кроме - Многоэтажки, Кот-и, Земельные Участки, Коммерч, Гаражи
    ObjectCompareItem(
        resource.getString(R.string.shared_balcony_area),
        firstObject = this.first.areaBalcony,
        secondObject = if (isSecondItem) this.second?.areaBalcony ?: "-" else this.second?.areaBalcony ?: ""
    ).takeIf {
        // The balcony area text passes the raw balconySquare into shared_square without
        // getFormatAsIntOrFloat, unlike the kitchen area row. The excluded list matches the
        // balcony and series rows, so these three appear or vanish together.
        shouldHideFields(
            this,
            listOf(
                EstateClass.NEW_FLATS,
                EstateClass.COTTAGES,
                EstateClass.OTHER,
                EstateClass.COMMERCIAL,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.areaBalcony != this.second?.areaBalcony)
    },

    ObjectCompareItem(
        resource.getString(R.string.objects_estate_ceiling_height),
        firstObject = this.first.ceilingHeight,
        secondObject = if (isSecondItem) this.second?.ceilingHeight ?: "-" else this.second?.ceilingHeight ?: ""
    ).takeIf {
        // Ceiling height is formatted with shared_size and dropped only when every present object
        // is COTTAGES or OTHER.
        shouldHideFields(
            this,
            listOf(
                EstateClass.COTTAGES,
                EstateClass.OTHER
            )
        ) && (isDiff.not() || this.first.ceilingHeight != this.second?.ceilingHeight)
    },

    ObjectCompareItem(
        resource.getString(R.string.filter_by_line_title),
        firstObject = this.first.line,
        secondObject = if (isSecondItem) this.second?.line ?: "-" else this.second?.line ?: ""
    ).takeIf {
        // Of the classes used in this file, only COMMERCIAL is absent from this list. The row
        // therefore needs at least one object outside these five classes, or a first object
        // outside them when it stands alone.
        shouldHideFields(
            this,
            listOf(
                EstateClass.FLATS,
                EstateClass.NEW_FLATS,
                EstateClass.COTTAGES,
                EstateClass.OTHER,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.line != this.second?.line)
    },

    ObjectCompareItem(
        resource.getString(R.string.filter_by_placement_title),
        firstObject = this.first.placement,
        secondObject = if (isSecondItem) this.second?.placement ?: "-" else this.second?.placement ?: ""
    ).takeIf {
        // Placement uses the same excluded list as the line and entrance count rows, so the three
        // rows appear or vanish together.
        shouldHideFields(
            this,
            listOf(
                EstateClass.FLATS,
                EstateClass.NEW_FLATS,
                EstateClass.COTTAGES,
                EstateClass.OTHER,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.placement != this.second?.placement)
    },

    ObjectCompareItem(
        resource.getString(R.string.shared_availability_renter),
        firstObject = this.first.hasRenter,
        secondObject = if (isSecondItem) this.second?.hasRenter ?: "-" else this.second?.hasRenter ?: ""
    ).takeIf {
        // toBooleanString gives three distinct texts for null, true and false. A renter answer of
        // "-" versus shared_no counts as a difference under isDiff.
        shouldHideFields(
            this,
            listOf(
                EstateClass.NEW_FLATS,
                EstateClass.COTTAGES,
                EstateClass.OTHER,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.hasRenter != this.second?.hasRenter)
    },

    //все, кроме - Земля, Многоэтажки, Коммерческая, Гаражи, Кот-и
    ObjectCompareItem(
        resource.getString(R.string.objects_estate_characteristic_balcony),
        firstObject = this.first.balcony,
        secondObject = if (isSecondItem) this.second?.balcony ?: "-" else this.second?.balcony ?: ""
    ).takeIf {
        // The balcony type comes from the balcony enum's stringRes. It is a different value from
        // the balcony area row above, but it is filtered by the same class list.
        shouldHideFields(
            this,
            listOf(
                EstateClass.NEW_FLATS,
                EstateClass.COTTAGES,
                EstateClass.OTHER,
                EstateClass.COMMERCIAL,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.balcony != this.second?.balcony)
    },

    ObjectCompareItem(
        resource.getString(R.string.object_estate_characteristic_entrance_count_title),
        firstObject = this.first.entranceCount,
        secondObject = if (isSecondItem) this.second?.entranceCount ?: "-" else this.second?.entranceCount ?: ""
    ).takeIf {
        // toIntString turns both 0 and null into "-", so an object with entranceCount 0 and one
        // with null compare equal and drop out when isDiff is set.
        shouldHideFields(
            this,
            listOf(
                EstateClass.FLATS,
                EstateClass.NEW_FLATS,
                EstateClass.COTTAGES,
                EstateClass.OTHER,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.entranceCount != this.second?.entranceCount)
    },

    //кроме - Земельные участки, Гаражи (остальное - все)
    ObjectCompareItem(
        resource.getString(R.string.shared_repair_finishing),
        firstObject = this.first.keep,
        secondObject = if (isSecondItem) this.second?.keep ?: "-" else this.second?.keep ?: ""
    ).takeIf {
        // The keep value is the repair enum's label, or "-" when repair is null.
        shouldHideFields(
            this,
            listOf(
                EstateClass.OTHER,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.keep != this.second?.keep)
    },

    //кроме - Земельные участки (остальное - все)
    ObjectCompareItem(
        resource.getString(R.string.shared_wall_material),
        firstObject = this.first.wall,
        secondObject = if (isSecondItem) this.second?.wall ?: "-" else this.second?.wall ?: ""
    ).takeIf {
        // OTHER is the only excluded class, so the wall row stays for every other class. A side
        // whose wallId has no match in walls shows "-".
        shouldHideFields(
            this,
            listOf(
                EstateClass.OTHER
            )
        ) && (isDiff.not() || this.first.wall != this.second?.wall)
    },

    //кроме - Земельные участки, Коммерческая, Кот-и, Многоэтажки, Гаражи (остально - все)
    ObjectCompareItem(
        resource.getString(R.string.shared_series),
        firstObject = this.first.series,
        secondObject = if (isSecondItem) this.second?.series ?: "-" else this.second?.series ?: ""
    ).takeIf {
        // series holds the series name as stored, or "-" when series is null.
        shouldHideFields(
            this,
            listOf(
                EstateClass.NEW_FLATS,
                EstateClass.COTTAGES,
                EstateClass.OTHER,
                EstateClass.COMMERCIAL,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.series != this.second?.series)
    },

    //кроме - Земельные участки, Коммерческая, Кот-и, Гаражи
    ObjectCompareItem(
        resource.getString(R.string.shared_new_complex),
        firstObject = this.first.newcomplexName,
        secondObject = if (isSecondItem) this.second?.newcomplexName ?: "-" else this.second?.newcomplexName ?: ""
    ).takeIf {
        // The raw newcomplexName is shown. FLATS and NEW_FLATS are not excluded, so the row
        // appears for both.
        shouldHideFields(
            this,
            listOf(
                EstateClass.COTTAGES,
                EstateClass.OTHER,
                EstateClass.COMMERCIAL,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.newcomplexName != this.second?.newcomplexName)
    },

    ObjectCompareItem(
        resource.getString(R.string.shared_heating),
        firstObject = this.first.hasHeating,
        secondObject = if (isSecondItem) this.second?.hasHeating ?: "-" else this.second?.hasHeating ?: ""
    ).takeIf {
        // Heating, gas, water supply, sewerage and distance to centre share the exclusion list
        // FLATS, NEW_FLATS, COMMERCIAL, GARAGES. They appear together for COTTAGES, OTHER and land
        // offers.
        shouldHideFields(
            this,
            listOf(
                EstateClass.FLATS,
                EstateClass.NEW_FLATS,
                EstateClass.COMMERCIAL,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.hasHeating != this.second?.hasHeating)
    },

    ObjectCompareItem(
        resource.getString(R.string.filter_gas),
        firstObject = this.first.gas,
        secondObject = if (isSecondItem) this.second?.gas ?: "-" else this.second?.gas ?: ""
    ).takeIf {
        // The gas value is the gas enum's label, or "-" when gas is null.
        shouldHideFields(
            this,
            listOf(
                EstateClass.FLATS,
                EstateClass.NEW_FLATS,
                EstateClass.COMMERCIAL,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.gas != this.second?.gas)
    },

    ObjectCompareItem(
        resource.getString(R.string.shared_water_supply),
        firstObject = this.first.waterline,
        secondObject = if (isSecondItem) this.second?.waterline ?: "-" else this.second?.waterline ?: ""
    ).takeIf {
        // The water supply row shows the waterline field, which toObjectCompareUi fills from
        // plumbing.
        shouldHideFields(
            this,
            listOf(
                EstateClass.FLATS,
                EstateClass.NEW_FLATS,
                EstateClass.COMMERCIAL,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.waterline != this.second?.waterline)
    },

    ObjectCompareItem(
        resource.getString(R.string.objects_estate_characteristic_sewerage),
        firstObject = this.first.sewerage,
        secondObject = if (isSecondItem) this.second?.sewerage ?: "-" else this.second?.sewerage ?: ""
    ).takeIf {
        // The sewerage value is the sewerage enum's label, or "-" when sewerage is null.
        shouldHideFields(
            this,
            listOf(
                EstateClass.FLATS,
                EstateClass.NEW_FLATS,
                EstateClass.COMMERCIAL,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.sewerage != this.second?.sewerage)
    },

    ObjectCompareItem(
        resource.getString(R.string.objects_estate_characteristic_distance_to_center),
        firstObject = this.first.distanceToCenter,
        secondObject = if (isSecondItem) this.second?.distanceToCenter ?: "-" else this.second?.distanceToCenter ?: ""
    ).takeIf {
        // Distance is formatted through objects_estate_kilometer. A null distance shows "-", while
        // 0f is still formatted.
        shouldHideFields(
            this,
            listOf(
                EstateClass.FLATS,
                EstateClass.NEW_FLATS,
                EstateClass.COMMERCIAL,
                EstateClass.GARAGES
            )
        ) && (isDiff.not() || this.first.distanceToCenter != this.second?.distanceToCenter)
    },

    ObjectCompareItem(
        resource.getString(R.string.objects_garage_length),
        firstObject = this.first.garageLength,
        secondObject = if (isSecondItem) this.second?.garageLength ?: "-" else this.second?.garageLength ?: ""
    ).takeIf {
        // The three garage rows exclude every class used in this file except GARAGES. Their values
        // come from garageSize, so a null garageSize gives "-" for length, height and width alike.
        shouldHideFields(
            this,
            listOf(
                EstateClass.FLATS,
                EstateClass.NEW_FLATS,
                EstateClass.COTTAGES,
                EstateClass.OTHER,
                EstateClass.COMMERCIAL
            )
        ) && (isDiff.not() || this.first.garageLength != this.second?.garageLength)
    },

    ObjectCompareItem(
        resource.getString(R.string.objects_estate_ceiling_height),
        firstObject = this.first.garageHeight,
        secondObject = if (isSecondItem) this.second?.garageHeight ?: "-" else this.second?.garageHeight ?: ""
    ).takeIf {
        // This row reuses the objects_estate_ceiling_height label. With GARAGES compared against
        // FLATS, both this row and the ceiling height row pass shouldHideFields, so two rows carry
        // the same heading.
        shouldHideFields(
            this,
            listOf(
                EstateClass.FLATS,
                EstateClass.NEW_FLATS,
                EstateClass.COTTAGES,
                EstateClass.OTHER,
                EstateClass.COMMERCIAL
            )
        ) && (isDiff.not() || this.first.garageHeight != this.second?.garageHeight)
    },

    ObjectCompareItem(
        resource.getString(R.string.objects_garage_width),
        firstObject = this.first.garageWidth,
        secondObject = if (isSecondItem) this.second?.garageWidth ?: "-" else this.second?.garageWidth ?: ""
    ).takeIf {
        // The list order is the display order, and garage width is always the last row when it is
        // present.
        shouldHideFields(
            this,
            listOf(
                EstateClass.FLATS,
                EstateClass.NEW_FLATS,
                EstateClass.COTTAGES,
                EstateClass.OTHER,
                EstateClass.COMMERCIAL
            )
        ) && (isDiff.not() || this.first.garageWidth != this.second?.garageWidth)
    }
)

/**
 * Land offers are reclassed as OTHER here, whatever their classType. Every class list that
 * contains OTHER therefore also hides land offers.
 */
private fun ObjectCompareUi.getCompareClass() = if (this.isLand) EstateClass.OTHER else this.classType

// true, если поле относится хотя бы к одному из сравниваемых объектов
private fun shouldHideFields(
    compareObjects: Pair<ObjectCompareUi, ObjectCompareUi?>,
    estateClasses: List<EstateClass>
) = !(estateClasses.contains(compareObjects.first.getCompareClass())
        && (compareObjects.second?.getCompareClass()?.let { estateClasses.contains(it).not() } != true))

/**
 * isNullOrZero makes both null and 0 show as "-". For example, buildingYear 0 gives "-" and 2
 * gives "2".
 */
private fun Int?.toIntString() = if (this.isNullOrZero()) "-" else this.toString()

/**
 * Only null becomes "-". Any other value, zero included, is formatted by getFormatAsIntOrFloat and
 * placed into the stringRes pattern through ResourceManager.
 */
private fun Float?.toFloatString(
    @StringRes stringRes: Int,
    resource: ResourceManager
) =
    this?.let { resource.getString(stringRes, this.getFormatAsIntOrFloat()) } ?: "-"

/**
 * A null value shows "-", so an unknown answer stays distinct from an explicit shared_no.
 */
private fun Boolean?.toBooleanString(resource: ResourceManager) =
    this?.let {
        // Only a non-null value reaches this branch, so the choice here is strictly between
        // shared_yes and shared_no.
        if (this) resource.getString(R.string.shared_yes) else resource.getString(R.string.shared_no)
    } ?: "-"
