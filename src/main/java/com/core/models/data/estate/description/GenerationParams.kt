/*
 * Turns a real-estate object into localized label/value strings, grouped by section, for use as
 * description-generation input. getGenerationParams picks one of four builders from the object's
 * class. Each builder uses paramFrom to make label/value pairs, so missing values drop out, and
 * pairToString flattens each section into one "label:value, label:value" string. The result maps
 * About section keys to those strings, and which sections appear depends on the builder. All
 * labels and formatted values come from the given ResourceManager.
 */
package com.core.models.data.estate.description

import androidx.annotation.StringRes
import com.core.models.space.data.objects.`object`.FullObject
import com.core.models.space.mnemonics.objects.Balcony
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.isStudio
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.numbers.formatAsIntOrFloat
import com.core.stuffs.resources.ResourceManager

/**
 * COTTAGES, OFFICES and GARAGES each get their own builder, and every other object class falls
 * back to the flat builder. The returned map's keys therefore depend only on type.objectClass.
 */
fun FullObject.getGenerationParams(resource: ResourceManager): Map<String, String> =
    when (type.objectClass) {
        ObjectClass.COTTAGES -> getCottageParams(resource)
        ObjectClass.OFFICES -> getCommercialParams(resource)
        ObjectClass.GARAGES -> getGarageParams(resource)
        else -> getFlatParams(resource)
    }

// Returns null when there is no value, so the parameter is left out of the description
private fun paramFrom(manager: ResourceManager, @StringRes name: Int, value: String?) =
    value?.let { ObjectParamsPair(manager.getString(name), it) }


/**
 * Produces three sections: HOUSE, FLAT and LOCATION. The estate type is read from type.res in both
 * HOUSE and FLAT, and in HOUSE it is never null, so that entry is always present.
 */
private fun FullObject.getFlatParams(resource: ResourceManager): Map<String, String>  {
    // Areas are formatted with formatAsIntOrFloat and passed into the shared_square template. The
    // floor entry appears only when both floorsCount and floorNumber are non-null, and both are
    // converted with toInt, dropping any fraction. For example, floor 3 of 9 fills
    // objects_estate_characteristic_floor with 3 and 9.
    val house = listOfNotNull(
        paramFrom(resource, com.core.models.R.string.shared_estate_type, resource.getString(type.res)),
        paramFrom(resource, com.core.models.R.string.shared_wall_material, characteristics?.asFlat?.wall),
        paramFrom(
            resource,
            com.core.models.R.string.shared_build_year,
            characteristics?.asFlat?.deadlineYear?.toString()
        ),
        paramFrom(
            resource,
            com.core.models.R.string.shared_total_area_without_postfix,
            characteristics?.asFlat?.area?.let { resource.getString(com.core.models.R.string.shared_square, it.toFloat().formatAsIntOrFloat) }
        ),
        paramFrom(
            resource,
            com.core.models.R.string.filter_square_kitchen,
            characteristics?.asFlat?.areaKitchen?.let { resource.getString(com.core.models.R.string.shared_square, it.toFloat().formatAsIntOrFloat) }
        ),
        floorsCount?.let { floorsCount ->
            floorNumber?.let { floorNumber ->
                paramFrom(
                    resource,
                    com.core.models.R.string.shared_floor_simple,
                    resource.getString(
                        com.core.models.R.string.objects_estate_characteristic_floor,
                        floorNumber.toInt(),
                        floorsCount.toInt()
                    )
                )
            }
        }
    ).pairToString()

    // The type entry is always present because both branches yield a resource string. The
    // remaining entries disappear when their characteristic is null.
    val flat = listOfNotNull(
        paramFrom(
            resource,
            com.core.models.R.string.shared_type,
            if (characteristics?.asFlat?.isNewBuilding.orFalse()) {
                // A missing or false isNewBuilding counts as false through orFalse, so only an
                // explicit true swaps the type name for the shareholder label.
                resource.getString(com.core.models.R.string.flat_from_shareholder)
            } else {
                resource.getString(type.res)
            }
        ),
        paramFrom(
            resource,
            com.core.models.R.string.objects_rooms,
            if (!characteristics?.asFlat?.studioType.isStudio()) {
                // A value that is not a studio shows the rooms count as text.
                roomsCount.toString()
            } else {
                // For studios, the studio label replaces the count and its first letter is
                // upper-cased.
                resource.getString(com.core.models.R.string.shared_studio).capitalize()
            }
        ),
        paramFrom(resource, com.core.models.R.string.objects_estate_windows, characteristics?.asFlat?.windows),
        paramFrom(
            resource,
            com.core.models.R.string.objects_estate_characteristic_balcony,
            // Map the API balcony value to its display string, falling back to the raw value
            Balcony.values().firstOrNull {
                // The localized fromApiRes string of each Balcony constant is compared with the
                // raw API value, and the first match's display string is used. If nothing matches,
                // the raw value is shown as is. If balcony is null, the entry is dropped.
                resource.getString(it.fromApiRes) == characteristics?.asFlat?.balcony
            }?.res?.let(resource::getString) ?: characteristics?.asFlat?.balcony
        ),
        if (characteristics?.asFlat?.hasConditioner.orFalse()) {
            // Only a positive conditioner flag is listed, with the "yes" string; false and null
            // both omit the entry.
            paramFrom(resource, com.core.models.R.string.amenity_conditioner, resource.getString(com.core.models.R.string.shared_yes))
        } else {
            null
        },
        paramFrom(
            resource,
            com.core.models.R.string.objects_estate_ceiling_height,
            characteristics?.asFlat?.cellingHeight?.let { resource.getString(com.core.models.R.string.shared_size, it.toFloat().formatAsIntOrFloat) }
        ),
        paramFrom(resource, com.core.models.R.string.shared_repair, characteristics?.asFlat?.keep)
    ).pairToString()

    // Metro station names are joined with joinToString's default ", " separator. A non-null but
    // empty list produces an empty string, which still makes an entry with a blank value. The
    // in-city entry appears only when inCity is true.
    val location = listOfNotNull(
        paramFrom(resource, com.core.models.R.string.shared_city_simple, address?.cityName),
        paramFrom(resource, com.core.models.R.string.shared_district, address?.cityDistrictName),
        paramFrom(resource, com.core.models.R.string.shared_street_simple, address?.streetName),
        paramFrom(resource, com.core.models.R.string.shared_metro, address?.metroStations?.joinToString()),
        paramFrom(resource, com.core.models.R.string.shared_parking, characteristics?.asFlat?.parking),
        if (address?.inCity.orFalse())
            paramFrom(resource, com.core.models.R.string.objects_estate_characteristic_in_border_city, resource.getString(com.core.models.R.string.shared_yes))
        else
            null
    ).pairToString()

    // Keys are the About enum values. A section with no entries still appears, mapped to an empty
    // string.
    return mapOf(
        About.HOUSE.value to house,
        About.FLAT.value to flat,
        About.LOCATION.value to location
    )
}

/**
 * Cottages have no FLAT section; room count, utilities and plot data all go into HOUSE. Land area
 * uses the objects_estate_square_land template, while house area uses shared_square.
 */
private fun FullObject.getCottageParams(resource: ResourceManager): Map<String, String>  {
    // Distance to center is formatted with the kilometer template. The floor entry follows the
    // same both-non-null rule as in the flat builder.
    val house = listOfNotNull(
        paramFrom(resource, com.core.models.R.string.shared_estate_type, resource.getString(type.res)),
        paramFrom(resource, com.core.models.R.string.shared_wall_material, characteristics?.asCottage?.wall),
        paramFrom(resource, com.core.models.R.string.objects_rooms, characteristics?.asCottage?.roomsCount?.toString()),
        paramFrom(
            resource,
            com.core.models.R.string.objects_estate_characteristic_land_square,
            landSquare?.let { resource.getString(com.core.models.R.string.objects_estate_square_land, it.toFloat().formatAsIntOrFloat) }
        ),
        paramFrom(
            resource,
            com.core.models.R.string.objects_estate_characteristic_house_square,
            houseSquare?.let { resource.getString(com.core.models.R.string.shared_square, it.toFloat().formatAsIntOrFloat) }
        ),
        paramFrom(
            resource,
            com.core.models.R.string.shared_build_year,
            characteristics?.asCottage?.yearConstruct?.toString()
        ),
        paramFrom(resource, com.core.models.R.string.filter_gas, characteristics?.asCottage?.gas),
        paramFrom(resource, com.core.models.R.string.shared_electricity, characteristics?.asCottage?.electricity),
        paramFrom(resource, com.core.models.R.string.objects_estate_characteristic_plumbing, characteristics?.asCottage?.waterSupply),
        paramFrom(resource, com.core.models.R.string.shared_heating, characteristics?.asCottage?.heating),
        paramFrom(resource, com.core.models.R.string.objects_estate_characteristic_sewerage, characteristics?.asCottage?.sewerType),
        paramFrom(resource, com.core.models.R.string.objects_cottage_village_characteristics_allowed_usage, characteristics?.asCottage?.purpose),
        paramFrom(
            resource,
            com.core.models.R.string.objects_estate_characteristic_distance_to_center,
            characteristics?.asCottage?.distanceToCenter?.let { resource.getString(com.core.models.R.string.objects_estate_kilometer, it.toFloat().formatAsIntOrFloat) }
        ),
        floorsCount?.let { floorsCount ->
            floorNumber?.let { floorNumber ->
                paramFrom(
                    resource,
                    com.core.models.R.string.shared_floor_simple,
                    resource.getString(
                        com.core.models.R.string.objects_estate_characteristic_floor,
                        floorNumber.toInt(),
                        floorsCount.toInt()
                    )
                )
            }
        }
    ).pairToString()

    // The location section only lists city, district and street.
    val location = listOfNotNull(
        paramFrom(resource, com.core.models.R.string.shared_city_simple, address?.cityName),
        paramFrom(resource, com.core.models.R.string.shared_district, address?.cityDistrictName),
        paramFrom(resource, com.core.models.R.string.shared_street_simple, address?.streetName),
    ).pairToString()

    // Only HOUSE and LOCATION keys are returned for cottages.
    return mapOf(
        About.HOUSE.value to house,
        About.LOCATION.value to location
    )
}

/**
 * Commercial data sits under the OBJECT key rather than HOUSE. The placement entry is skipped for
 * COMMERCIAL_LAND and BASE_WAREHOUSE_INDUSTRIAL_SPACE. When asCommercial is null, objectType is
 * null, so the check passes, but location is null too, so nothing is added.
 */
private fun FullObject.getCommercialParams(resource: ResourceManager): Map<String, String>  {
    val house = listOfNotNull(
        paramFrom(resource, com.core.models.R.string.shared_estate_type, resource.getString(type.res)),
        paramFrom(
            resource,
            com.core.models.R.string.shared_square_heading,
            characteristics?.asCommercial?.officeSquare?.let { resource.getString(com.core.models.R.string.shared_square, it.toFloat().formatAsIntOrFloat) }
        ),
        paramFrom(resource, com.core.models.R.string.shared_wall_material, characteristics?.asCommercial?.wall),
        paramFrom(resource, com.core.models.R.string.filter_by_line_title, characteristics?.asCommercial?.line),
        paramFrom(
            resource,
            com.core.models.R.string.object_estate_characteristic_entrance_count_title,
            characteristics?.asCommercial?.entranceCount?.toString()
        ),
        paramFrom(
            resource,
            com.core.models.R.string.objects_estate_ceiling_height,
            characteristics?.asCommercial?.ceilingHeight?.let { resource.getString(com.core.models.R.string.shared_size, it.toFloat().formatAsIntOrFloat) }
        ),
        floorsCount?.let { floorsCount ->
            floorNumber?.let { floorNumber ->
                paramFrom(
                    resource,
                    com.core.models.R.string.shared_floor_simple,
                    resource.getString(
                        com.core.models.R.string.objects_estate_characteristic_floor,
                        floorNumber.toInt(),
                        floorsCount.toInt()
                    )
                )
            }
        },
        if (characteristics?.asCommercial?.objectType != ObjectType.COMMERCIAL_LAND &&
            characteristics?.asCommercial?.objectType != ObjectType.BASE_WAREHOUSE_INDUSTRIAL_SPACE)
            paramFrom(resource, com.core.models.R.string.filter_by_placement_title, characteristics?.asCommercial?.location)
        else
            null
    ).pairToString()

    // The location section holds the same three address fields as the other non-flat builders.
    val location = listOfNotNull(
        paramFrom(resource, com.core.models.R.string.shared_city_simple, address?.cityName),
        paramFrom(resource, com.core.models.R.string.shared_district, address?.cityDistrictName),
        paramFrom(resource, com.core.models.R.string.shared_street_simple, address?.streetName),
    ).pairToString()

    // The map pairs OBJECT with the combined commercial details and LOCATION with the address.
    return mapOf(
        About.OBJECT.value to house,
        About.LOCATION.value to location
    )
}

/**
 * Garage details go under OBJECT. Besides type and area, only the boolean amenities appear, and
 * only when true.
 */
private fun FullObject.getGarageParams(resource: ResourceManager): Map<String, String> {
    val house = listOfNotNull(
        paramFrom(resource, com.core.models.R.string.shared_estate_type, resource.getString(type.res)),
        paramFrom(
            resource,
            com.core.models.R.string.shared_square_heading,
            characteristics?.asGarage?.garageSquare?.let { resource.getString(com.core.models.R.string.shared_square, it.toFloat().formatAsIntOrFloat) }
        ),
        if (characteristics?.asGarage?.electricity.orFalse()) {
            // A null or false electricity flag leaves this entry out entirely, rather than showing
            // "no".
            paramFrom(resource, com.core.models.R.string.shared_electricity, resource.getString(com.core.models.R.string.shared_yes))
        } else {
            null
        },
        if (characteristics?.asGarage?.ventilation.orFalse()) {
            // Ventilation follows the same true-only rule as electricity.
            paramFrom(resource, com.core.models.R.string.shared_ventilation, resource.getString(com.core.models.R.string.shared_yes))
        } else {
            null
        },
        if (characteristics?.asGarage?.hourSecurity.orFalse()) {
            // Round-the-clock security follows the same true-only rule as electricity.
            paramFrom(resource, com.core.models.R.string.shared_all_day_security, resource.getString(com.core.models.R.string.shared_yes))
        } else {
            null
        }
    ).pairToString()

    // The address fields match the cottage and commercial builders.
    val location = listOfNotNull(
        paramFrom(resource, com.core.models.R.string.shared_city_simple, address?.cityName),
        paramFrom(resource, com.core.models.R.string.shared_district, address?.cityDistrictName),
        paramFrom(resource, com.core.models.R.string.shared_street_simple, address?.streetName),
    ).pairToString()

    // The result has two keys, like the commercial builder, so callers see the same sections for
    // offices and garages.
    return mapOf(
        About.OBJECT.value to house,
        About.LOCATION.value to location
    )
}

/**
 * Entries are joined with ", " and each pair has no space after the colon. For example, pairs
 * (City, X) and (Street, Y) give "City:X, Street:Y", and an empty list gives "".
 */
private fun List<ObjectParamsPair>.pairToString(): String =
    joinToString(", ") { "${it.name}:${it.value}" }
