/*
 * Turns a SearchFilter into a real-estate query string by driving a FilterBuilder DSL of nested
 * and/or groups and then calling build(). An outer and-group combines two parts. The first is a
 * visibility or-group that matches objects with evaluation_object "no" or objects owned by the
 * cached profile user. The second is one of three exclusive branches: explicit object codes, a
 * cadastral-number lookup, or the full attribute filter. Private helpers turn each Range into
 * optional >= / <= conditions, either skipping zeros or formatting dates, and getCityIds widens
 * some cities to two ids.
 */
package com.veltario.filter.business

import com.core.models.data.currency.Currency
import com.core.models.data.filter.City
import com.core.models.data.filter.Range
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.mnemonics.estate.convertPseudoTypesToCottageTypes
import com.core.stuffs.boolean_.toYesOrNo
import com.core.stuffs.locale.LocaleInteractor
import com.core.stuffs.network.FilterBuilder
import com.veltario.filter.SearchFilter
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import java.text.SimpleDateFormat
import java.util.Date

// преобразование фильтра в строку запроса объектов недвижимости
@Suppress("MagicNumber", "LongMethod")
fun SearchFilter.toEstateRequest(
    profileInteractor: ProfileInteractor<CommonProfile>,
    currency: Currency?,
    extraBuilder: FilterBuilder.() -> Unit = {},
): String =
    FilterBuilder().apply {
        // Every condition added inside this block is ANDed, so the visibility or-group always
        // holds, whichever branch follows.
        and {
            or {
                equals("evaluation_object", "no")
                equals("user_id", profileInteractor.getFromCache().id.toString())
            }

            // A non-empty code list overrides everything else: only ids are matched, and status,
            // address, ranges and extraBuilder are all skipped.
            if (listCodes.isNotEmpty()) {
                inStringList("id", listCodes.map { it.toString() })
            } else {
                // The cadastral branch narrows only by city, action and status; no type, class,
                // room or range conditions are added.
                if (cadastralNumber != null) {
                    equals("cadaster_number", cadastralNumber)
                    inLongList("city_id", address.city.getCityIds())
                    equals("action", action.key)
                    // IN_WORK expands to the statuses getInWorkStatuses returns for the current
                    // action, NO_STATUS adds no status condition, and any other status is matched
                    // by its own key.
                    when (status) {
                        EstateStatus.IN_WORK ->
                            inStringList("status", EstateStatus.getInWorkStatuses(action).map { it.key })

                        EstateStatus.NO_STATUS -> Unit
                        else -> inStringList("status", listOf(status.key))
                    }
                } else {
                    when (status) {
                        EstateStatus.IN_WORK ->
                            inStringList("status", EstateStatus.getInWorkStatuses(action).map { it.key })

                        EstateStatus.NO_STATUS -> Unit
                        else -> inStringList("status", listOf(status.key))
                    }
                    equals("class", estateClass.key)
                    // Pseudo types are converted to cottage types before their keys are sent.
                    inStringList("type", types.convertPseudoTypesToCottageTypes().map { it.key })
                    equals("action", action.key)

                    // For these types a record with zero rooms counts as a one-room option.
                    val hasRoomTypes = arrayOf(
                        EstateType.PENSION,
                        EstateType.SMALL_FAMILY,
                        EstateType.DORMITORY,
                        EstateType.ROOM,
                    )

                    // Example: with one and three selected and types containing ROOM, the list is
                    // ["1","3","0"]. With types empty and one selected, "0" is also added. With
                    // one selected and types holding none of hasRoomTypes, it is just ["1"].
                    val roomsCountArray = buildList {
                        if (roomsCount.one) add("1")
                        if (roomsCount.two) add("2")
                        if (roomsCount.three) add("3")

                        if (roomsCount.one) {
                            if (types.isNotEmpty()) {
                                if (types.any { it in hasRoomTypes }) add("0")
                            } else {
                                add("0")
                            }
                        }
                    }.toTypedArray()

                    // The room block is added only when some room choice or the studio flag is
                    // set; otherwise room count is not filtered.
                    if (roomsCountArray.isNotEmpty() || roomsCount.four || isStudio) {
                        // With the studio flag, studios are ORed with the chosen room counts, so
                        // either one satisfies the filter.
                        if (isStudio) {
                            or {
                                if (roomsCountArray.isNotEmpty()) {
                                    `in`("rooms_cnt", roomsCountArray)
                                }
                                equals("studio_type", "studio")
                                if (roomsCount.four) greaterOrEquals("rooms_cnt", "4")
                            }
                        } else {
                            // Without the studio flag, matching room counts are required and
                            // studios are excluded.
                            and {
                                or {
                                    if (roomsCountArray.isNotEmpty()) {
                                        `in`("rooms_cnt", roomsCountArray)
                                    }
                                    if (roomsCount.four) greaterOrEquals("rooms_cnt", "4")
                                }
                                notEquals("studio_type", "studio")
                            }
                        }
                    }

                    address.apply {
                        inLongList("city_id", city.getCityIds())
                        inLongList("district_id", districts.map { it.id })
                        inLongList("street_id", streets.map { it.id })
                        inLongList("trakt_id", tracts.map { it.id })

                        // Cottages outside a cottage village take house_num from landNumber, and
                        // every other case uses houseNumber. houseChar is sent only when it is
                        // non-empty.
                        if (estateClass == EstateClass.COTTAGES && !isCottageVillage) {
                            landNumber?.let { equals("house_num", it) }
                        } else {
                            houseNumber?.let { equals("house_num", it) }
                        }
                        houseChar?.takeIf { it.isNotEmpty() }?.let { equals("house_char", it) }
                        // Commercial objects send the corpus value under the field "korpus", while
                        // other classes use "corpus".
                        if (estateClass == EstateClass.COMMERCIAL) {
                            corpus?.let { equals("korpus", it) }
                        } else {
                            corpus?.let { equals("corpus", it) }
                        }
                        building?.let { equals("build", it) }
                    }

                    // The price range targets "price" for SALE and "pay" for every other action.
                    if (action == TenantAction.SALE) {
                        inRange(
                            field = "price",
                            price,
                        )
                    } else {
                        inRange(
                            field = "pay",
                            price,
                        )
                    }
                    // The area field depends on the estate class. Classes not listed get no
                    // total-area condition.
                    when (estateClass) {
                        EstateClass.FLATS, EstateClass.COMMERCIAL -> {
                            inRangeExcludeZero("area_total", square)
                        }

                        EstateClass.COTTAGES -> {
                            inRangeExcludeZero("area_house", square)
                        }

                        EstateClass.GARAGES -> {
                            inRangeExcludeZero("area", square)
                        }

                        else -> {
                            // nothing
                        }
                    }
                    // Land and kitchen area ranges are applied whatever the class.
                    inRangeExcludeZero("area_land", squareLand)
                    inRangeExcludeZero("area_kitchen", squareKitchen)
                    // A lower floor bound of 0 is sent as -1, so records with floor_num -1 also
                    // match. A null lower bound stays null, since null == 0L is false.
                    inRange(
                        "floor_num",
                        floorNumber.copy(
                            if (floorNumber.from == 0L) -1 else floorNumber.from,
                            floorNumber.to,
                        ),
                    )
                    inRange("floors_cnt", floorsCount)
                    inRangeExcludeZero("building_year", buildYear)
                    // Applied only when a type is chosen: FLATS gives the yes value, and any other
                    // type gives the no value.
                    sharedPropertyType?.let {
                        equals("secondary", (it == SharedPropertyType.FLATS).toYesOrNo())
                    }
                    inRange("km", distanceToCenter)
                    if (hasPhotos) greater("photos_cnt", "0")
                    if (hasLayouts) greater("layouts_cnt", "0")
                    // firstFloor excludes floor 1. lastFloor excludes rows whose floor_num equals
                    // their own floors_cnt, a field-to-field comparison.
                    if (firstFloor) notEquals("floor_num", "1")
                    if (lastFloor) "floor_num".notEqualsToField("floors_cnt")
                    if (exchange) equals("trade_in", "yes")
                    if (survey) equals("survey", "yes")
                    if (ruralMortgage) equals("rural_mortgage", "1")
                    if (hasTenant) equals("renter_exist", "yes")
                    if (unfinished) equals("unfinished", "yes")
                    if (shortPeriod) equals("short_period", "yes")
                    if (inCity) equals("in_border_city", "1")
                    if (multilevel) equals("two_levels", "yes")
                    if (kitchenLiving) equals("studio_type", "euro")
                    inStringList("windows", windows.map { it.key })
                    inStringList("likvid", likvid.map { it.key })
                    // When no cottage walls are chosen, the wall ids of all wall groups are
                    // flattened into one list. Otherwise only the cottage wall ids are used.
                    if (wallCottages.isNullOrEmpty()) {
                        inLongList(
                            field = "wall_id",
                            wallGroups.map { it.walls }.flatten(),
                        )
                    } else {
                        inLongList("wall_id", wallCottages.map { it.id }.toList())
                    }
                    inStringList("keep", repairs.map { it.key })
                    inStringList("gas", gas.map { it.key })
                    inStringList("location", placements.map { it.key })
                    inStringList("line", lines.map { it.key })
                    inStringList("furniture", filling.map { it.key })
                    inStringList("kanalizacija", canalization.map { it.key })
                    inStringList("waterline", plumbing.map { it.key })
                    inStringList("electricity", electricity.map { it.key })
                    inStringList("heating", heating.map { it.key })
                    inLongList("series_id", series)
                    inLongList("newcomplex_id", newComplexes)
                    inLongList("metro_station_id", metroStations)

                    // The Enabled state builds an area from its own data, and the Disabled state
                    // uses the drawn polygon only when it is non-empty. In both cases the geometry
                    // is checked against the flats field for FLATS and the other field for every
                    // other class.
                    if (objectsNearWithMe is ObjectsNearWithMe.Enabled) {
                        (objectsNearWithMe as ObjectsNearWithMe.Enabled)
                            .buildArea()
                            .let {
                                (if (estateClass == EstateClass.FLATS) {
                                        FilterFieldsImpl.nearCoordFlatsField
                                    } else {
                                        FilterFieldsImpl.nearCoordOtherField
                                    }).stContains(it.toRequestPolygon())
                            }
                    }
                    if (objectsNearWithMe is ObjectsNearWithMe.Disabled) {
                        polygon?.let {
                            if (it.isNotEmpty()) {
                                (if (estateClass == EstateClass.FLATS) {
                                        FilterFieldsImpl.nearCoordFlatsField
                                    } else {
                                        FilterFieldsImpl.nearCoordOtherField
                                    }).stContains(it.toRequestPolygon())
                            }
                        }
                    }

                    (if (action == TenantAction.SALE) dateSale else dateRent).let {
                        // The sold_date range comes from dateSale for SALE and from dateRent for
                        // any other action.
                        inRangeDate("sold_date", it)
                    }
                    // dateCreate is applied in every case.
                    inRangeDate("date_create", dateCreate)

                    (if (isMyObjects) profileInteractor.getFromCache().id else realtorCode)?.let {
                        // Runs only when the chosen id is non-null. isMyObjects uses the cached
                        // profile id, otherwise realtorCode is used. A null id adds neither the
                        // user nor the recommendation condition.
                        equals("user_id", it.toString())
                        // Recommendations keep only objects flagged with a warning or a risk.
                        if (isMyRecommendations) {
                            or {
                                equals("is_warnings", 1)
                                equals("is_risk", 1)
                            }
                        }
                    }

                    // Caller conditions are added last, inside the attribute branch only. The
                    // code-list and cadastral branches never run them.
                    extraBuilder()
                }
            }
        }
    }.build()

/**
 * получить список городов, собираем список с собой и дочерним регионом
 */
fun City.getCityIds(): List<Long> = getCityIdWithSubCity()

/**
 * обрабатывает города с дочерним регионом
 */
@Suppress("MagicNumber")
private fun City.getCityIdWithSubCity(): List<Long> =
    when (id) {
        // Two specific ids each expand to a pair of ids, and every other city yields a one-element
        // list with its own id.
        155L -> listOf(155L, 166L)
        242L -> listOf(242L, 2028L)
        else -> listOf(id)
    }

/**
 * поиск в диапаоне
 */
private fun <T : Any> FilterBuilder.inRange(field: String, range: Range<T>) {
    // Each bound is optional, so a range with both bounds null adds no condition at all.
    range.from?.let { greaterOrEquals(field, it) }
    range.to?.let { lessOrEquals(field, it) }
}

/**
 * поиск в диапазоне, исключая нулевые значения
 */
private inline fun <reified T : Any> FilterBuilder.inRangeExcludeZero(field: String, range: Range<T>) {
    // The non-zero check is tied to the upper bound. Example: from 50, to null gives only >= 50.
    // From null, to 100 gives <= 100 and != 0.
    range.from?.let { greaterOrEquals(field, it) }
    range.to?.let {
        lessOrEquals(field, it)
        notEquals(field, 0)
    }
}

/**
 * поиск в диапазоне дат
 */
private fun FilterBuilder.inRangeDate(field: String, range: Range<Date>) {
    // A new formatter is built on each call with the app locale. Dates are sent as yyyy-MM-dd and
    // the time of day is dropped, so a range from 2 March to 5 March becomes >= "…-03-02" and <=
    // "…-03-05".
    val formatDialogDate = SimpleDateFormat("yyyy-MM-dd", LocaleInteractor.locale)
    range.from?.let { greaterOrEquals(field, formatDialogDate.format(it)) }
    range.to?.let { lessOrEquals(field, formatDialogDate.format(it)) }
}
