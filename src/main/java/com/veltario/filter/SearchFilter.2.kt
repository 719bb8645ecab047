package com.veltario.filter

import com.core.models.data.currency.Currency
import com.core.models.data.currency.modifyPrice
import com.core.models.data.estate.ObjectType
import com.core.models.data.filter.Range
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.MetroTimeType
import com.core.models.mnemonics.estate.NewComplexApartments
import com.core.stuffs.network.FilterBuilder
import com.veltario.filter.business.FilterFieldsImpl
import com.veltario.filter.business.getCityIds
import com.veltario.filter.newhouses.NewHousesFilter

fun SearchFilter.toCottageVillagesRequest(
    currency: Currency,
    ids: List<Long>? = null
): String {
    val builder = FilterBuilder()
    builder.and {
        builder.inStringList("type", types.map { it.key })

        builder.inLongList("city_id", address.city.getCityIds())
        builder.inLongList("district_id", address.districts.map { it.id })
        builder.inLongList("trakt_id", address.tracts.map { it.id })

        modifyByCurrency(price, currency).addRange("mobile_price", builder)
        square.addRangeExcludeZero("house_area", builder)
        squareLand.addRangeExcludeZero("area_land", builder)
        distanceToCenter.addRange("distance_to_center", builder)

        if (cottageVillages.isNotEmpty()) {
            builder.inLongList("newcottage_id", cottageVillages)
        }
        if (inCity) {
            builder.equals("in_border_city", "1")
        }

        // This is AND-ed with the cottageVillages condition on the same field, so both lists must
        // match.
        if (!ids.isNullOrEmpty()) {
            builder.`in`("newcottage_id", ids.toTypedArray())
        }
        if (timeToMetro != MetroTimeType.NOT_CHOSEN) {
            builder.lessOrEquals("time_to_metro", timeToMetro.key)
        }
    }
    return builder.build()
}

fun SearchFilter.toNewComplexRequest(
    currency: Currency,
    ids: List<Long>? = null,
    withoutCityId: Boolean = false
): String {
    val builder = FilterBuilder()
    builder.and {

        // City is left out when the caller sets withoutCityId.
        if (!withoutCityId) {
            builder.inLongList("city_id", address.city.getCityIds())
        }
        if (address.districts.isNotEmpty()) {
            builder.inLongList("district_id", address.districts.map { it.id })
        }
        if (address.streets.isNotEmpty()) {
            builder.inLongList("street_id", address.streets.map { it.id })
        }

        modifyByCurrency(price, currency).addRange("price_discount", builder)
        square.addRangeExcludeZero("square", builder)
        squareKitchen.addRangeExcludeZero("square_kitchen", builder)

        // Rooms 1 to 3 go into one "in" list, four means four or more, and studio is its own flag;
        // all three are OR-ed. For example, one and four give rooms in [1] OR rooms >= 4.
        if (roomsCount.any() || isStudio) {
            builder.or {
                val valuesWithoutFour = mutableListOf<String>()
                with(roomsCount) {
                    if (one) {
                        valuesWithoutFour.add("1")
                    }
                    if (two) {
                        valuesWithoutFour.add("2")
                    }
                    if (three) {
                        valuesWithoutFour.add("3")
                    }
                }
                val arrWithoutFour = valuesWithoutFour.toTypedArray()
                if (arrWithoutFour.isNotEmpty()) {
                    builder.`in`("rooms", arrWithoutFour)
                }
                if (roomsCount.four) {
                    builder.greaterOrEquals("rooms", "4")
                }
                if (isStudio) {
                    builder.equals("is_studio", "1")
                }
            }

            // This sits outside the OR group, so if studio is not chosen, studios are excluded
            // even when their room count matches.
            if (!isStudio) {
                builder.equals("is_studio", "0")
            }
        }

        floorNumber.addRange("floor", builder)
        floorsCount.addRange("floors", builder)

        // A set flag adds is_first_floor = 0, so first-floor flats are filtered out, not selected.
        if (firstFloor) {
            builder.equals("is_first_floor", "0")
        }
        if (lastFloor) {
            builder.equals("is_last_floor", "0")
        }

        if (withDiscount) {
            builder.equals("has_discount", true)
        }

        if (escrow) {
            builder.equals("escrow", true)
        }

        if (installment) {
            builder.equals("has_installment", "1")
        }

        if (ready) {
            builder.equals("deadline", true)
        }

        if (startSale) {
            builder.equals("is_sales_starts", true)
        }

        when {
            fromShareholder && fromBuilder && fromContractor -> {} // no secondary
            (fromContractor && fromBuilder) ||
                (fromContractor && fromShareholder) ||
                (fromShareholder && fromBuilder) -> {
                if (fromContractor) {
                    builder.or {
                        builder.equals("secondary", fromShareholder)
                        builder.equals("active_contractor", fromContractor)
                    }
                } else {
                    builder.equals("active_contractor", fromContractor)
                }
            }
            // Shareholder alone gives secondary = true. Builder alone gives secondary = false.
            fromShareholder || fromBuilder -> {
                builder.equals("secondary", fromShareholder)
            }
            fromContractor -> {
                builder.equals("active_contractor", fromContractor)
            }
        }

        builder.inLongList("builder_id", builders)
        builder.inLongList("newcomplex_id", newComplexes)
        builder.inLongList("newhouses_id", newHouses)
        builder.inLongList(
            "wall_group_id",
            wallGroups.map { it.id }
        )
        builder.inStringList("keep", repairs.map { it.key })

        builder.inLongList("metro_station_id", metroStations)
        if (timeToMetro != MetroTimeType.NOT_CHOSEN) {
            builder.lessOrEquals("time_to_metro", timeToMetro.key)
        }

        // Each deadline matches its year AND one of its quarters, and the deadlines are OR-ed. For
        // example, (2 quarters of one year) OR (1 quarter of another).
        if (deadlines.isNotEmpty()) {
            builder.or {
                deadlines.forEach { deadline ->
                    builder.and {
                        builder.equals("deadline_y", deadline.year)
                        builder.inIntList("deadline_q", deadline.quarters)
                    }
                }
            }
        }

        (objectsNearWithMe as? ObjectsNearWithMe.Enabled)?.let {
            builder.stContains(
                when (`class`) {
                    EstateClass.FLATS -> FilterFieldsImpl.nearCoordFlatsField
                    EstateClass.NEW_HOUSES -> "[\"la\", \"lo\"]"
                    else -> FilterFieldsImpl.nearCoordOtherField
                },
                it.buildArea().toRequestPolygon()
            )
        }

        // The drawn polygon applies only when near-me search is Disabled and the polygon has
        // points.
        if (objectsNearWithMe is ObjectsNearWithMe.Disabled) {
            polygon?.takeIf { it.isNotEmpty() }?.let {
                builder.stContains(
                    when (`class`) {
                        EstateClass.FLATS -> FilterFieldsImpl.nearCoordFlatsField
                        EstateClass.NEW_HOUSES -> FilterFieldsImpl.nearCoordNewHouseField
                        else -> FilterFieldsImpl.nearCoordOtherField
                    },
                    it.toRequestPolygon()
                )
            }
        }

        // This is AND-ed with the newcomplex_id list from newComplexes, so a complex must be in
        // both lists.
        if (ids != null && ids.isNotEmpty()) {
            builder.`in`("newcomplex_id", ids.toTypedArray())
        }

        // Only one of the two kinds selected sets is_apartment. Both or neither adds no condition.
        if (newComplexApartments.contains(NewComplexApartments.APARTMENTS) &&
            !newComplexApartments.contains(NewComplexApartments.FLATS)
        ) {
            builder.equals("is_apartment", true)
        } else if (newComplexApartments.contains(NewComplexApartments.FLATS) &&
            !newComplexApartments.contains(NewComplexApartments.APARTMENTS)
        ) {
            builder.equals("is_apartment", false)
        }
    }
    return builder.build()
}

/**
 * Square is converted to Float ranges for NewHousesFilter. Null bounds stay null.
 */
fun SearchFilter.toNewHousesFilter(excludeId: Long?): NewHousesFilter =
    NewHousesFilter(
        id = excludeId,
        newComplexes = newComplexes,
        rooms = roomsCount,
        price = price,
        square = Range(this.square.from?.toFloat(), this.square.to?.toFloat()),
        squareKitchen = squareKitchen,
        floor = floorNumber,
        floorsCount = floorsCount,
        firstFloor = firstFloor,
        lastFloor = lastFloor,
        deadlines = deadlines,
        fromBuilder = fromBuilder,
        fromShareholder = fromShareholder,
        fromContractor = fromContractor,
        withDiscount = withDiscount,
        isStudio = isStudio,
        ready = ready,
        newComplexApartments = newComplexApartments,
        repair = repairs,
        installment = installment,
        wallGroup = wallGroups,
        newHouses = newHouses
    )

/**
 * The cottage-village flag is checked before the estate class, so it wins for any class.
 */
fun SearchFilter.getObjectType(isSingle: Boolean = false, isFromSearch: Boolean = false): ObjectType =
    if (isCottageVillage) {
        ObjectType.CottageVillage(isSingle)
    } else {
        when (`class`) {
            EstateClass.NEW_HOUSES -> {
                if (isFromSearch) {
                    ObjectType.NewComplexes(isSingle)
                } else {
                    ObjectType.NewComplexFlat(isSingle)
                }
            }
            else -> ObjectType.Estate(isSingle)
        }
    }

/**
 * A null bound adds no condition, so a range with both bounds null leaves the field unfiltered.
 */
private fun <T> Range<T>.addRange(field: String, builder: FilterBuilder) {
    from?.let { builder.greaterOrEquals(field, it as Any) }
    to?.let { builder.lessOrEquals(field, it as Any) }
}

/**
 * Zero is excluded only when an upper bound is set. For example, to = 50 gives field <= 50 AND
 * field != 0. A range with only a lower bound adds no zero check.
 */
private fun <T> Range<T>.addRangeExcludeZero(field: String, builder: FilterBuilder) {
    from?.let { builder.greaterOrEquals(field, it as Any) }
    to?.let {
        builder.lessOrEquals(field, it as Any)
        builder.notEquals(field, 0)
    }
}

/**
 * Both bounds are converted by the currency, and null bounds stay null.
 */
private fun modifyByCurrency(range: Range<Long>, currency: Currency): Range<Long> = Range(
    range.from?.let { currency.modifyPrice(it) },
    range.to?.let { currency.modifyPrice(it) }
)
