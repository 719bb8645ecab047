/*
 * Turns a FullObject into an all-text ObjectCompareUi, then turns a pair of those models into the
 * rows of a side-by-side comparison table. toObjectCompareUi runs first for each object. It checks
 * which characteristics subtype the object has, fills only the fields that subtype carries, and
 * puts "-" in the rest. getCharacteristics takes two such models, where the second may be absent,
 * and emits one ObjectCompareItem per characteristic in a fixed order. It drops rows hidden for
 * the classes of both objects and, in diff mode, rows whose two values match. The nullable
 * toString helpers at the end turn absent numbers and flags into "-".
 */
package com.mirarel.features.selectedobjects.compareobjects

import com.core.models.space.data.objects.toUi
import com.core.models.space.data.objects.characteristics.ObjectCharacteristics
import com.core.models.space.data.objects.`object`.FullObject
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.isStudio
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.glide.VeltarioImage
import com.veltario.models.data.estate.objectcompare.ObjectCompareItem
import com.veltario.models.data.estate.objectcompare.ObjectCompareUi
import com.mirarel.R

/**
 * Each field is worked out on its own from the object's data and the ResourceManager. A field that
 * applies to only some characteristics subtypes gets "-" for the others, so a flat and a garage
 * give models of the same shape. Example: a Garage fills area from garageSquare, sets areaKitchen
 * to "-", and fills garageLength from length. isCompare is always true for models built here.
 */
fun FullObject.toObjectCompareUi(resource: ResourceManager): ObjectCompareUi {
    // local copy so the type checks below can smart-cast
    val characteristics = characteristics
    return ObjectCompareUi(
        id = id,
        objectClass = type.objectClass,
        isLand = type in listOf(ObjectType.LAND, ObjectType.COMMERCIAL_LAND),
        photo = getPhoto(),
        type = resource.getString(type.res),
        landSquare = landSquare.toString(R.string.objects_estate_square_land, resource),
        area = when (characteristics) {
            is ObjectCharacteristics.Flat ->
                characteristics.area.toString(R.string.shared_square, resource)
            is ObjectCharacteristics.Cottage -> characteristics.houseSquare.toString(
                R.string.shared_square,
                resource
            )
            is ObjectCharacteristics.Commercial -> characteristics.officeSquare.toString(
                R.string.shared_square,
                resource
            )
            is ObjectCharacteristics.Garage -> characteristics.garageSquare.toString(
                R.string.shared_square,
                resource
            )
            else -> "-"
        },
        areaKitchen = if (characteristics is ObjectCharacteristics.Flat) {
            // Kitchen area exists only on Flat; every other subtype, and null characteristics,
            // fall through to "-".
            characteristics.areaKitchen.toString(R.string.shared_square, resource)
        } else {
            "-"
        },
        areaBalcony = if (characteristics is ObjectCharacteristics.Flat) {
            // Balcony area is likewise Flat-only.
            characteristics.areaBalcony.toString(R.string.shared_square, resource)
        } else {
            "-"
        },
        status = resource.getString(status.res),
        address = address?.asString(resource).orEmpty(),
        yearConstruct = when (characteristics) {
            is ObjectCharacteristics.Flat -> characteristics.deadlineYear.toString()
            is ObjectCharacteristics.Commercial -> characteristics.deadlineYear.toString()
            is ObjectCharacteristics.Cottage -> characteristics.yearConstruct.toString()
            is ObjectCharacteristics.Garage -> (characteristics.yearConstruct
                ?: characteristics.deadlineYear?.toLong()).toString()
            else -> "-"
        },
        price = price.toUi(resource),
        floors = resource.getString(
            R.string.tickets_report_shows,
            floorNumber.toString(),
            floorsCount.toString()
        ),
        rooms = if (when (characteristics) {
                is ObjectCharacteristics.Flat -> characteristics.studioType.isStudio()
                is ObjectCharacteristics.Cottage -> characteristics.studioType.isStudio()
                else -> null
            } == true
        ) {
            // The when yields a nullable Boolean: Flat and Cottage report whether their studioType
            // is a studio, and every other subtype gives null, which the == true check turns into
            // false. A studio shows the localized studio label, and the room count is used instead
            // if that lookup returns null.
            resource.getString(R.string.flat_layout_studio) ?: roomsCount.toString()
        } else roomsCount.toString(),
        balcony = if (characteristics is ObjectCharacteristics.Flat) {
            // balcony is nullable text on Flat; null becomes "-".
            characteristics.balcony ?: "-"
        } else {
            "-"
        },
        ceilingHeight = if (characteristics is ObjectCharacteristics.Flat) characteristics.cellingHeight.toString(
            R.string.shared_size,
            resource
        ) else "-",
        line = if (characteristics is ObjectCharacteristics.Commercial) {
            // Line is Commercial-only and falls back to "-" when null.
            characteristics.line ?: "-"
        } else {
            "-"
        },
        placement = if (characteristics is ObjectCharacteristics.Commercial) {
            // The placement field is filled from the Commercial location.
            characteristics.location ?: "-"
        } else {
            "-"
        },
        entranceCount = if (characteristics is ObjectCharacteristics.Commercial) {
            // Entrance count is filled only for Commercial characteristics; every other subtype
            // gets "-".
            characteristics.entranceCount.toString()
        } else {
            "-"
        },
        hasRenter = if (characteristics is ObjectCharacteristics.Commercial) {
            (characteristics as ObjectCharacteristics.Commercial).hasRenter.toString(resource) ?: "-"
        } else {
            "-"
        },
        keep = when (characteristics) {
            is ObjectCharacteristics.Flat -> characteristics.keep
            is ObjectCharacteristics.Cottage -> characteristics.keep?.res?.let {
                // Flat stores keep as ready text, while Cottage stores a value whose res is looked
                // up here. A null from either branch, or any other subtype, ends as "-" through
                // the trailing elvis.
                resource.getString(it)
            }
            else -> null
        } ?: "-",
        wall = when (characteristics) {
            is ObjectCharacteristics.Flat -> characteristics.wall
            is ObjectCharacteristics.Cottage -> characteristics.wall
            is ObjectCharacteristics.Commercial -> characteristics.wall
            is ObjectCharacteristics.Garage -> characteristics.wall
            else -> null
        } ?: "-",
        series = if (characteristics is ObjectCharacteristics.Flat) {
            // series, like the other nullable Flat text fields, shows "-" when null.
            characteristics.series ?: "-"
        } else {
            "-"
        },
        newcomplexName = if (characteristics is ObjectCharacteristics.Flat) {
            // The new-complex name is read from the Flat gpName field.
            characteristics.gpName ?: "-"
        } else {
            "-"
        },
        hasHeating = if (characteristics is ObjectCharacteristics.Cottage) {
            // Heating, gas, water supply and sewerage are Cottage-only text fields, and each
            // defaults to "-" when null.
            characteristics.heating ?: "-"
        } else {
            "-"
        },
        gas = if (characteristics is ObjectCharacteristics.Cottage) {
            characteristics.gas ?: "-"
        } else {
            "-"
        },
        waterline = if (characteristics is ObjectCharacteristics.Cottage) {
            // waterline is filled from waterSupply.
            characteristics.waterSupply ?: "-"
        } else {
            "-"
        },
        sewerage = if (characteristics is ObjectCharacteristics.Cottage) {
            // sewerage is filled from sewerType.
            characteristics.sewerType ?: "-"
        } else {
            "-"
        },
        distanceToCenter = if (characteristics is ObjectCharacteristics.Cottage) {
            (characteristics as ObjectCharacteristics.Cottage).distanceToCenter.toString()
        } else {
            "-"
        },
        garageLength = if (characteristics is ObjectCharacteristics.Garage) {
            // Garage length, height and width are filled only for Garage characteristics, and
            // every other subtype gets "-".
            characteristics.length.toString()
        } else {
            "-"
        },
        garageHeight = if (characteristics is ObjectCharacteristics.Garage) {
            characteristics.height.toString()
        } else {
            "-"
        },
        garageWidth = if (characteristics is ObjectCharacteristics.Garage) {
            characteristics.width.toString()
        } else {
            "-"
        },
        isCompare = true
    )
}

/**
 * Builds the comparison rows with first in one column and second in the other. isDiff keeps only
 * rows whose two values differ, resource supplies each row's localized title, and isSecondItem
 * picks the placeholder for the second column when second is null. Every candidate row is built up
 * front and then kept or dropped by takeIf, and the rows that remain keep the order written here.
 */
fun Pair<ObjectCompareUi, ObjectCompareUi?>.getCharacteristics(
    isDiff: Boolean,
    resource: ResourceManager,
    isSecondItem: Boolean
): List<Any> {
    // With no second object, the second column shows "-" when isSecondItem is set and an empty
    // string otherwise. Example: second null and isSecondItem false gives secondObject "" on every
    // row.
    val defaultValue = if (isSecondItem) "-" else ""
    // Land objects count as OTHER for row visibility, whatever their objectClass, so land follows
    // every OTHER rule below.
    fun estateClass(item: ObjectCompareUi?) = if (item?.isLand == true) ObjectClass.OTHER else item?.objectClass
    // true when the first object and the second one (if any) both belong to the given classes
    fun shouldHideFields(vararg valuableEstateClasses: ObjectClass) = (valuableEstateClasses.contains(estateClass(first))
            && (second == null || valuableEstateClasses.contains(estateClass(second))))
    // takeIf returns null for a dropped row, and listOfNotNull removes those nulls. In diff mode
    // with second null, each check compares against null, so a row survives whenever the first
    // value is non-null.
    return listOfNotNull(
        ObjectCompareItem(
            name = resource.getString(R.string.shared_estate_type),
            firstObject = first.type,
            secondObject = second?.type ?: defaultValue
        ).takeIf { isDiff.not() || first.type != second?.type },
        ObjectCompareItem(
            name = resource.getString(R.string.shared_status_heading),
            firstObject = first.status,
            secondObject = second?.status ?: defaultValue
        ).takeIf { isDiff.not() || first.status != second?.status },
        ObjectCompareItem(
            name = resource.getString(R.string.shared_address),
            firstObject = first.address,
            secondObject = second?.address ?: defaultValue
        ).takeIf { isDiff.not() || first.address != second?.address },
        ObjectCompareItem(
            name = resource.getString(R.string.shared_build_year),
            firstObject = first.yearConstruct,
            secondObject = second?.yearConstruct ?: defaultValue
        ).takeIf {
            // A row is hidden only when both objects belong to the listed classes; with a single
            // object, only its own class counts. Example: build year is hidden for a land plot
            // alone, but shown when the plot is paired with a flat, since FLATS is not in the
            // list.
            shouldHideFields(ObjectClass.OTHER).not() && (isDiff.not() || first.yearConstruct != second?.yearConstruct)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.shared_floor_or_number_of_floors),
            firstObject = first.floors,
            secondObject = second?.floors ?: defaultValue
        ).takeIf {
            // Floor information is hidden when both objects are new houses or OTHER.
            shouldHideFields(ObjectClass.NEW_HOUSES, ObjectClass.OTHER).not() &&
                    (isDiff.not() || first.floors != second?.floors)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.mortgage_online_roominess),
            firstObject = first.rooms,
            secondObject = second?.rooms ?: defaultValue
        ).takeIf {
            // Room count is hidden when both objects are offices, garages or OTHER, land included.
            shouldHideFields(ObjectClass.OFFICES, ObjectClass.GARAGES, ObjectClass.OTHER).not() &&
                    (isDiff.not() || first.rooms != second?.rooms)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.shared_square_heading),
            firstObject = first.area,
            secondObject = second?.area ?: defaultValue
        ).takeIf {
            // Area is hidden only for OTHER, which covers land, since toObjectCompareUi fills area
            // for none of those cases.
            shouldHideFields(ObjectClass.OTHER).not() &&
                    (isDiff.not() || first.area != second?.area)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.objects_estate_characteristic_land_square),
            firstObject = first.landSquare,
            secondObject = second?.landSquare ?: defaultValue
        ).takeIf {
            // Land square is hidden for flats, new houses, offices and garages, so it still shows
            // for cottages and for OTHER, including land.
            shouldHideFields(ObjectClass.FLATS, ObjectClass.NEW_HOUSES, ObjectClass.OFFICES, ObjectClass.GARAGES).not() &&
                    (isDiff.not() || first.landSquare != second?.landSquare)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.filter_square_kitchen),
            firstObject = first.areaKitchen,
            secondObject = second?.areaKitchen ?: defaultValue
        ).takeIf {
            // Visibility depends on class, while the value depends on the characteristics subtype,
            // so a row that is shown can still hold "-".
            shouldHideFields(ObjectClass.OFFICES, ObjectClass.COTTAGES, ObjectClass.OTHER, ObjectClass.GARAGES).not() &&
                    (isDiff.not() || first.areaKitchen != second?.areaKitchen)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.shared_balcony_area),
            firstObject = first.areaBalcony,
            secondObject = second?.areaBalcony ?: defaultValue
        ).takeIf {
            shouldHideFields(
                ObjectClass.NEW_HOUSES,
                ObjectClass.COTTAGES,
                ObjectClass.OTHER,
                ObjectClass.OFFICES,
                ObjectClass.GARAGES
            ).not() && (isDiff.not() || first.areaBalcony != second?.areaBalcony)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.objects_estate_ceiling_height),
            firstObject = first.ceilingHeight,
            secondObject = second?.ceilingHeight ?: defaultValue
        ).takeIf {
            // Ceiling height stays visible for garages, and the garage's own height is shown in a
            // separate row further down.
            shouldHideFields(ObjectClass.COTTAGES, ObjectClass.OTHER).not() && (isDiff.not()
                    || first.ceilingHeight != second?.ceilingHeight)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.filter_by_line_title),
            firstObject = first.line,
            secondObject = second?.line ?: defaultValue
        ).takeIf {
            // Line, placement and entrance count use the same hidden-class list, so they appear or
            // disappear together.
            shouldHideFields(ObjectClass.FLATS, ObjectClass.NEW_HOUSES, ObjectClass.COTTAGES, ObjectClass.OTHER, ObjectClass.GARAGES).not() &&
                    (isDiff.not() || first.line != second?.line)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.filter_by_placement_title),
            firstObject = first.placement,
            secondObject = second?.placement ?: defaultValue
        ).takeIf {
            shouldHideFields(ObjectClass.FLATS, ObjectClass.NEW_HOUSES, ObjectClass.COTTAGES, ObjectClass.OTHER, ObjectClass.GARAGES).not() &&
                    (isDiff.not() || first.placement != second?.placement)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.shared_availability_renter),
            firstObject = first.hasRenter,
            secondObject = second?.hasRenter ?: defaultValue
        ).takeIf {
            // Renter availability stays visible whenever either object is a flat or an office.
            shouldHideFields(ObjectClass.NEW_HOUSES, ObjectClass.COTTAGES, ObjectClass.OTHER, ObjectClass.GARAGES).not() &&
                    (isDiff.not() || first.hasRenter != second?.hasRenter)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.objects_estate_characteristic_balcony),
            firstObject = first.balcony,
            secondObject = second?.balcony ?: defaultValue
        ).takeIf {
            shouldHideFields(ObjectClass.NEW_HOUSES, ObjectClass.COTTAGES, ObjectClass.OTHER, ObjectClass.OFFICES, ObjectClass.GARAGES).not() &&
                    (isDiff.not() || first.balcony != second?.balcony)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.object_estate_characteristic_entrance_count_title),
            firstObject = first.entranceCount,
            secondObject = second?.entranceCount ?: defaultValue
        ).takeIf {
            shouldHideFields(ObjectClass.FLATS, ObjectClass.NEW_HOUSES, ObjectClass.COTTAGES, ObjectClass.OTHER, ObjectClass.GARAGES).not() &&
                    (isDiff.not() || first.entranceCount != second?.entranceCount)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.shared_repair_finishing),
            firstObject = first.keep,
            secondObject = second?.keep ?: defaultValue
        ).takeIf {
            // keep holds text that came from either a Flat or a Cottage, so diff mode compares the
            // resolved labels, not the underlying values.
            shouldHideFields(ObjectClass.OTHER, ObjectClass.GARAGES).not() && (isDiff.not() || first.keep != second?.keep)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.shared_wall_material),
            firstObject = first.wall,
            secondObject = second?.wall ?: defaultValue
        ).takeIf {
            // Wall material is hidden only for OTHER, and all four characteristics subtypes fill
            // it.
            shouldHideFields(ObjectClass.OTHER).not() && (isDiff.not() || first.wall != second?.wall)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.shared_series),
            firstObject = first.series,
            secondObject = second?.series ?: defaultValue
        ).takeIf {
            shouldHideFields(ObjectClass.NEW_HOUSES, ObjectClass.COTTAGES, ObjectClass.OTHER, ObjectClass.OFFICES, ObjectClass.GARAGES).not() && (isDiff.not()
                    || first.series != second?.series)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.shared_new_complex),
            firstObject = first.newcomplexName,
            secondObject = second?.newcomplexName ?: defaultValue
        ).takeIf {
            shouldHideFields(ObjectClass.COTTAGES, ObjectClass.OTHER, ObjectClass.OFFICES, ObjectClass.GARAGES).not() && (isDiff.not()
                    || first.newcomplexName != second?.newcomplexName)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.shared_heating),
            firstObject = first.hasHeating,
            secondObject = second?.hasHeating ?: defaultValue
        ).takeIf {
            // Heating, gas, water supply, sewerage and distance to center share one hidden-class
            // list, so they stay visible for cottages and OTHER.
            shouldHideFields(ObjectClass.FLATS, ObjectClass.NEW_HOUSES, ObjectClass.OFFICES, ObjectClass.GARAGES).not() && (isDiff.not() || first.hasHeating != second?.hasHeating)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.filter_gas),
            firstObject = first.gas,
            secondObject = second?.gas ?: defaultValue
        ).takeIf {
            shouldHideFields(ObjectClass.FLATS, ObjectClass.NEW_HOUSES, ObjectClass.OFFICES, ObjectClass.GARAGES).not() &&
                    (isDiff.not() || first.gas != second?.gas)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.shared_water_supply),
            firstObject = first.waterline,
            secondObject = second?.waterline ?: defaultValue
        ).takeIf {
            shouldHideFields(ObjectClass.FLATS, ObjectClass.NEW_HOUSES, ObjectClass.OFFICES, ObjectClass.GARAGES).not() && (isDiff.not()
                    || first.waterline != second?.waterline)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.objects_estate_characteristic_sewerage),
            firstObject = first.sewerage,
            secondObject = second?.sewerage ?: defaultValue
        ).takeIf {
            shouldHideFields(ObjectClass.FLATS, ObjectClass.NEW_HOUSES, ObjectClass.OFFICES, ObjectClass.GARAGES).not() && (isDiff.not()
                    || first.sewerage != second?.sewerage)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.objects_estate_characteristic_distance_to_center),
            firstObject = first.distanceToCenter,
            secondObject = second?.distanceToCenter ?: defaultValue
        ).takeIf {
            shouldHideFields(ObjectClass.FLATS, ObjectClass.NEW_HOUSES, ObjectClass.OFFICES, ObjectClass.GARAGES).not() && (isDiff.not()
                    || first.distanceToCenter != second?.distanceToCenter)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.objects_garage_length),
            firstObject = first.garageLength,
            secondObject = second?.garageLength ?: defaultValue
        ).takeIf {
            // The three garage dimension rows are hidden for every listed class, and GARAGES is
            // not in the list.
            shouldHideFields(ObjectClass.FLATS, ObjectClass.NEW_HOUSES, ObjectClass.COTTAGES, ObjectClass.OTHER, ObjectClass.OFFICES).not() && (isDiff.not()
                    || first.garageLength != second?.garageLength)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.objects_estate_ceiling_height),
            firstObject = first.garageHeight,
            secondObject = second?.garageHeight ?: defaultValue
        ).takeIf {
            // The garage height row reuses the ceiling-height title, so a garage shown next to a
            // flat gives two rows with the same name.
            shouldHideFields(ObjectClass.FLATS, ObjectClass.NEW_HOUSES, ObjectClass.COTTAGES, ObjectClass.OTHER, ObjectClass.OFFICES).not() && (isDiff.not()
                    || first.garageHeight != second?.garageHeight)
        },
        ObjectCompareItem(
            name = resource.getString(R.string.objects_garage_width),
            firstObject = first.garageWidth,
            secondObject = second?.garageWidth ?: defaultValue
        ).takeIf {
            // Garage width is the last candidate, so it is always the final row when kept.
            shouldHideFields(ObjectClass.FLATS, ObjectClass.NEW_HOUSES, ObjectClass.COTTAGES, ObjectClass.OTHER, ObjectClass.OFFICES).not() && (isDiff.not()
                    || first.garageWidth != second?.garageWidth)
        }
    )
}

/**
 * Treats null and zero alike, so a zero count shows "-" rather than 0.
 */
fun Int?.toString() = if (isNullOrZero()) "-" else this.toString()

/**
 * The same null-or-zero rule applies to Long values.
 */
fun Long?.toString() = if (isNullOrZero()) "-" else this.toString()

/**
 * Non-zero floats are formatted with getFormatAsIntOrFloat before display.
 */
fun Float?.toString() = if (isNullOrZero()) "-" else getFormatAsIntOrFloat(this)

/**
 * Unlike the no-argument version, only null gives "-" here. Zero is formatted and placed into the
 * string resource res, and "-" is also used if the lookup returns null. Example: 0f with
 * shared_square yields the square template filled with the formatted zero.
 */
fun Float?.toString(res: Int, resource: ResourceManager) =
    if (this == null) "-" else resource.getString(res, getFormatAsIntOrFloat(this)) ?: "-"

/**
 * true and false map to the localized yes and no strings, and null maps to "-".
 */
fun Boolean?.toString(resource: ResourceManager) =
    if (this == true) resource.getString(R.string.shared_yes) else if (this == false) resource.getString(
        R.string.shared_no
    ) else "-"

/**
 * The first photo wins, and a layout image is used only when there are no photos. With neither,
 * the result is null. forSize is called only on a non-null pick and asks for the W640H480 size.
 */
private fun FullObject.getPhoto() = when {
    photos.isNotEmpty() -> photos.first()
    layouts.isNotEmpty() -> layouts.first()
    else -> null
}?.forSize(VeltarioImage.Size.W640H480)
