/*
 * Builds localized display strings for estate records, tickets, similar objects, cottage villages
 * and new complexes: status lines, short feature descriptions and addresses. Each describer
 * collects text fragments into a list, adds a fragment only when its source fields are present,
 * and then joins the list with ", ". Text comes from ResourceManager string and plural resources.
 * Numbers are formatted with the default-locale NumberFormat, and dates go through
 * FastDateConverter. No state is shared between the functions, because each call creates its own
 * formatter and list, so they can be called in any order.
 */
package com.veltario.objectsuiries.estate

import android.text.format.DateFormat
import com.core.models.R
import com.core.models.data.currency.Currency
import com.core.models.data.estate.Estate
import com.core.models.data.newcomplex.FlatsByRoomsPreviewUi
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.newcomplex.getDeadline
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.core.stuffs.string.lowCase
import com.veltario.models.data.shows.searchobjects.SimilarObject
import java.text.NumberFormat
import kotlin.math.roundToInt

/**
 * Sold estates get a sold message filled with the sold date. Every other status becomes the shared
 * status template holding the lowercased status name, and only RENT and SUSPENDED then get a date
 * appended after a space.
 */
fun Estate.getDetailedDescription(resourceManager: ResourceManager): String {
    return if (status == EstateStatus.SOLD) {
        val messageRes = when (dealType) {
            // Only SALE_IN_OTHER_AGENCY gets the other-agency wording; every other deal type falls
            // to the plain sold message.
            TenantAction.SALE_IN_OTHER_AGENCY -> R.string.estate_sold_status_other_agency
            else -> R.string.estate_sold_status
        }
        // The sold date is first rendered by DateFormat as "yyyy-MM-dd" text, which is what this
        // convert call receives; a null sold date passes "" so the template still gets its
        // argument.
        resourceManager.getString(
            messageRes,
            soldDate?.let { FastDateConverter(resourceManager).convert(DateFormat.format("yyyy-MM-dd", it).toString()) }
                ?: ""
        )
    } else {
        val messageRes = R.string.shared_status
        // SUSPENDED and ACTIVE use dedicated singular resources, while every other status falls
        // back to its own stringRes.
        val statusName = when (status) {
            EstateStatus.SUSPENDED -> R.string.estate_status_singular_suspended
            EstateStatus.ACTIVE -> R.string.shared_active_status
            else -> status.stringRes
        }
        var message = resourceManager.getString(messageRes, resourceManager.getString(statusName).lowCase())
        // For RENT the soldDate field supplies the bracketed date, and a null date leaves the
        // message unchanged.
        message = if (status == EstateStatus.RENT) {
            if (soldDate != null) {
                message + " " + resourceManager.getString(
                    R.string.shared_round_brackets,
                    FastDateConverter(resourceManager).convert(DateFormat.format("yyyy-MM-dd", soldDate).toString())
                )
            } else message
        } else if (status == EstateStatus.SUSPENDED) {
            // The suspend date goes through convert with DateFormatVariables.DEFAULT instead of
            // the "yyyy-MM-dd" text route, and a null suspendDate keeps the plain message.
            suspendDate?.let {
                message + " " + resourceManager.getString(
                    R.string.estate_suspend_date_to,
                    FastDateConverter(resourceManager).convert(it, DateFormatVariables.DEFAULT)
                )
            } ?: message
        } else message

        message
    }
}

/**
 * The offer type name comes first when present, followed by class-specific fragments in a fixed
 * order. The per-square-meter price is price / area * currency.digitValue, rounded and grouped, so
 * 5,000,000 over 50 with digitValue 1 gives 100000, shown as "100,000" in an English locale.
 */
fun Estate.getDescription(resourceManager: ResourceManager, currency: Currency): String {
    val priceFormatter = NumberFormat.getInstance()

    val components = mutableListOf<String>()
    components.addNotNull(offerType?.let { resourceManager.getString(it.stringRes) })

    // Classes other than these four add nothing, so the result is just the offer type name or an
    // empty string.
    when (classType) {
        // A studio shows the studio label in place of the room count, and the floor fragment needs
        // both floorNumber and floorsCount.
        EstateClass.FLATS -> listOfNotNull(
            if (isStudio) resourceManager.getString(R.string.shared_studio) else roomsCount?.let {
                resourceManager.getString(R.string.objects_estate_rooms_count, it.toInt())
            },
            flatSquare?.let { resourceManager.getString(R.string.shared_square, it.getFormatAsIntOrFloat()) },
            floorNumber?.let { floor ->
                floorsCount?.let { count ->
                    resourceManager.getString(R.string.objects_estate_floor, floor.toInt(), count.toInt())
                }
            },
            if (dealType == TenantAction.SALE)
                flatSquare?.let { square ->
                    currentPrice?.let { price ->
                        resourceManager.getString(
                            R.string.shared_square_per_price_meter,
                            priceFormatter.format((price.toFloat() / square * currency.digitValue).roundToInt()),
                            currency.symbol ?: String.empty()
                        )
                    }
                }
            else null
        ).forEach(components::add)
        // The land-price fragment needs both a SALE deal and the LAND_COMMERCIAL offer type. It
        // divides by landSquare without digitValue scaling, so 3,000,000 over 15 gives 200000, and
        // it uses the estate's own currencySymbol instead of the passed currency.
        EstateClass.COTTAGES -> listOfNotNull(
            roomsCount?.let {
                resourceManager.getString(R.string.objects_estate_rooms_count, it.toInt())
            },
            floorsCount?.let { resourceManager.getString(R.string.objects_estate_floors_count, it.toInt()) },
            houseSquare?.let { resourceManager.getString(R.string.shared_square, it.getFormatAsIntOrFloat()) },
            landSquare?.let { resourceManager.getString(R.string.objects_estate_square_land, it.getFormatAsIntOrFloat()) },
            if (dealType == TenantAction.SALE && offerType == EstateType.LAND_COMMERCIAL)
                landSquare?.let { land ->
                    currentPrice?.let { price ->
                        resourceManager.getString(
                            R.string.objects_estate_square_per_land,
                            priceFormatter.format((price.toFloat() / land).roundToInt()),
                            currencySymbol ?: String.empty()
                        )
                    }
                }
            else null
        ).forEach(components::add)
        // Commercial follows the flats rules but takes its area from officeSquare and has no
        // studio or room fragment.
        EstateClass.COMMERCIAL -> listOfNotNull(
            officeSquare?.let { resourceManager.getString(R.string.shared_square, it.getFormatAsIntOrFloat()) },
            floorNumber?.let { floor ->
                floorsCount?.let {
                    resourceManager.getString(R.string.objects_estate_floor, floor.toInt(), it.toInt())
                }
            },
            if (dealType == TenantAction.SALE)
                officeSquare?.let { square ->
                    currentPrice?.let { price ->
                        resourceManager.getString(
                            R.string.shared_square_per_price_meter,
                            priceFormatter.format((price.toFloat() / square * currency.digitValue).roundToInt()),
                            currency.symbol ?: String.empty()
                        )
                    }
                }
            else null
        ).forEach(components::add)
        // Only the known garage dimensions are joined with "x" in height, width, length order, so
        // two known values give "AxB". When none is known the size fragment is left out.
        EstateClass.GARAGES -> listOfNotNull(
            floorsCount?.let { resourceManager.getString(R.string.estate_floor_count, it.toInt()) },
            garageSquare?.let { resourceManager.getString(R.string.shared_square, it.getFormatAsIntOrFloat()) },
            listOfNotNull(garageSize?.height, garageSize?.width, garageSize?.length)
                .map { it.getFormatAsIntOrFloat().toString() }
                .takeIf { it.isNotEmpty() }
                ?.let { resourceManager.getString(R.string.shared_size, it.joinToString("x")) },
            buildingYear?.let { resourceManager.getString(R.string.estate_building_year, it.toInt()) }
        ).forEach(components::add)
        else -> Unit
    }

    return components.getDescriptionString()
}

/**
 * Parts are joined with ", " after nulls are dropped. includeCity is honored only for FLATS, and
 * every other listed class always starts with the city. An unlisted class yields "".
 */
fun Estate.address(resource: ResourceManager, includeCity: Boolean = true): String {
    return when (classType) {
        EstateClass.FLATS -> buildList {
            if (includeCity) addNotNull(city)
            addNotNull(district)
            addNotNull(street?.let {
                // A street name that already contains the localized street word is kept as is, and
                // any other name is wrapped in the full-name template so the word is not added
                // twice.
                if (it.contains(resource.getString(R.string.shared_street)))
                    it
                else
                    resource.getString(R.string.shared_street_full_name, it)
            })
            addNotNull(houseNumber)
            // Blank porch and apartment strings are dropped just like nulls, so no empty labels
            // appear.
            addNotNull(porch?.takeIf { it.isNotBlank() }?.let {
                resource.getString(R.string.objects_porch_num, it)
            })
            addNotNull(apartmentNumber?.takeIf { it.isNotBlank() }?.let {
                resource.getString(R.string.objects_apartment_num, it)
            })
        }
        // The cottage address adds a tract but no porch or apartment, and it ignores includeCity.
        EstateClass.COTTAGES -> buildList {
            addNotNull(city)
            // the tract is skipped when it repeats the city
            addNotNull(tract?.let { if (it != city) it else null })
            addNotNull(district)
            addNotNull(street?.let {
                if (it.contains(resource.getString(R.string.shared_street)))
                    it
                else
                    resource.getString(R.string.shared_street_full_name, it)
            })
            addNotNull(houseNumber)
        }
        // Commercial and garage addresses use the same four parts: city, district, street and
        // house number.
        EstateClass.COMMERCIAL -> buildList {
            addNotNull(city)
            addNotNull(district)
            addNotNull(street?.let {
                if (it.contains(resource.getString(R.string.shared_street)))
                    it
                else
                    resource.getString(R.string.shared_street_full_name, it)
            })
            addNotNull(houseNumber)
        }
        EstateClass.GARAGES -> buildList {
            addNotNull(city)
            addNotNull(district)
            addNotNull(street?.let {
                if (it.contains(resource.getString(R.string.shared_street)))
                    it
                else
                    resource.getString(R.string.shared_street_full_name, it)
            })
            addNotNull(houseNumber)
        }
        else -> emptyList()
    }.joinToString(", ")
}

/**
 * DEFERRED and ACTIVE use fixed singular wording. The sold-out and rented-with-us wordings apply
 * only when the success status matches the requested action. For example, SUCCESS_SOLD with
 * RENT_OUT, or with a null action, falls through to status.res.
 */
fun TicketObject.getDetailedDescription(resourceManager: ResourceManager, action: ObjectOperationType?): String {
    val statusName = when {
            status == TicketStatus.DEFERRED -> R.string.estate_status_singular_suspended
            status == TicketStatus.ACTIVE -> R.string.estate_status_singular_active
            // These success checks compare status ids rather than the status values themselves.
            status.id == TicketStatus.SUCCESS_SOLD.id &&
                    action == ObjectOperationType.SELL -> R.string.shared_sold_out
            status.id == TicketStatus.SUCCESS_RENT.id &&
                    action == ObjectOperationType.RENT_OUT -> R.string.shared_rented_with_us
            else -> status.res
        }

    // The chosen name is lowercased and inserted into the shared status template.
    return resourceManager.getString(
        R.string.shared_status,
        resourceManager.getString(statusName).lowCase()
    )
}

/**
 * The ticket type name is always the first fragment. The price-per-area fragments here have no
 * deal-type condition and no digitValue scaling: price.value is divided by the area, rounded, and
 * shown with the ticket price's own currency symbol.
 */
fun TicketObject.getDescription(resourceManager: ResourceManager): String {
    val priceFormatter = NumberFormat.getInstance()

    val components = mutableListOf<String>()
    components.add(resourceManager.getString(type.res))

    when (type.objectClass) {
        ObjectClass.FLATS -> listOfNotNull(
            if (isStudio) resourceManager.getString(R.string.shared_studio) else roomsCount?.let {
                resourceManager.getString(R.string.objects_estate_rooms_count, it.toInt())
            },
            square?.let { resourceManager.getString(R.string.shared_square, it.getFormatAsIntOrFloat()) },
            floorNumber?.let { floor ->
                floorsCount?.let { count ->
                    resourceManager.getString(R.string.objects_estate_floor, floor.toInt(), count.toInt())
                }
            },
            square?.let { square ->
                resourceManager.getString(
                    R.string.shared_square_per_price_meter,
                    priceFormatter.format((price.value / square).roundToInt()),
                    price.currency.symbol ?: String.empty()
                )
            }
        ).forEach(components::add)
        // A zero room count is skipped for cottages, while the other classes show whatever room
        // count is present.
        ObjectClass.COTTAGES -> listOfNotNull(
            roomsCount?.takeIf { it.isNotNullOrZero() }?.let {
                resourceManager.getString(R.string.objects_estate_rooms_count, it)
            },
            floorsCount?.let { resourceManager.getString(R.string.objects_estate_floors_count, it.toInt()) },
            houseSquare?.let { resourceManager.getString(R.string.shared_square, it.getFormatAsIntOrFloat()) },
            landSquare?.let { resourceManager.getString(R.string.objects_estate_square_land, it.getFormatAsIntOrFloat()) },
            landSquare?.let { land ->
                resourceManager.getString(
                    R.string.objects_estate_square_per_land,
                    priceFormatter.format((price.value / land).roundToInt()),
                    price.currency.symbol ?: String.empty()
                )
            }
        ).forEach(components::add)
        ObjectClass.OFFICES -> listOfNotNull(
            square?.let { resourceManager.getString(R.string.shared_square, it.getFormatAsIntOrFloat()) },
            floorNumber?.let { floor ->
                floorsCount?.let { count ->
                    resourceManager.getString(R.string.objects_estate_floor, floor.toInt(), count.toInt())
                }
            },
            square?.let { square ->
                resourceManager.getString(
                    R.string.shared_square_per_price_meter,
                    priceFormatter.format((price.value / square).roundToInt()),
                    price.currency.symbol ?: String.empty()
                )
            }
        ).forEach(components::add)
        // Garage tickets build the size from height, width and length like estates do, but they
        // add no building year.
        ObjectClass.GARAGES -> listOfNotNull(
            floorsCount?.let { resourceManager.getString(R.string.estate_floor_count, it.toInt()) },
            square?.let { resourceManager.getString(R.string.shared_square, it.getFormatAsIntOrFloat()) },
            listOfNotNull(height, width, length)
                .map { it.getFormatAsIntOrFloat().toString() }
                .takeIf { it.isNotEmpty() }
                ?.let { resourceManager.getString(R.string.shared_size, it.joinToString("x")) }
        ).forEach(components::add)
        else -> Unit
    }

    return components.getDescriptionString()
}

/**
 * The receiver chooses the plural form and also fills the placeholder after locale grouping, so
 * 1200 selects the plural for 1200 and shows "1,200" in an English locale.
 */
fun Int.buildCountAreas(
    resourceManager: ResourceManager
): String {
    val formatter = NumberFormat.getInstance()
    return resourceManager.getQuantityString(
        R.plurals.plural_x_areas,
        this,
        formatter.format(this)
    )
}

/**
 * This mirrors the ticket description with area, areaLand, floor and numFloors, except that flats
 * have no studio label. Garages get only the floor count and the area, with no size fragment.
 */
fun SimilarObject.getDescription(resourceManager: ResourceManager): String {
    val priceFormatter = NumberFormat.getInstance()
    val components = mutableListOf<String>()

    components.add(resourceManager.getString(type.res))

    when (type.objectClass) {
        ObjectClass.FLATS -> listOfNotNull(
            roomsCount?.let {
                resourceManager.getString(R.string.objects_estate_rooms_count, it.toInt())
            },
            area?.let {
                resourceManager.getString(
                    R.string.shared_square,
                    it.getFormatAsIntOrFloat()
                )
            },
            floor?.let { floor ->
                numFloors?.let { count ->
                    resourceManager.getString(
                        R.string.objects_estate_floor,
                        floor.toInt(),
                        count.toInt()
                    )
                }
            },
            area?.let { square ->
                resourceManager.getString(
                    R.string.shared_square_per_price_meter,
                    priceFormatter.format((price.value / square).roundToInt()),
                    price.currency.symbol ?: String.empty()
                )
            }
        ).forEach(components::add)
        ObjectClass.COTTAGES -> listOfNotNull(
            roomsCount?.let {
                resourceManager.getString(R.string.objects_estate_rooms_count, it.toInt())
            },
                    numFloors?.let { resourceManager.getString(R.string.objects_estate_floors_count, it.toInt()) },
                    area?.let { resourceManager.getString(R.string.shared_square, it.getFormatAsIntOrFloat()) },
                    areaLand?.let { resourceManager.getString(R.string.objects_estate_square_land, it.getFormatAsIntOrFloat()) },
                    areaLand?.let { land ->
                        resourceManager.getString(
                            R.string.objects_estate_square_per_land,
                            priceFormatter.format((price.value / land).roundToInt()),
                            price.currency.symbol ?: String.empty()
                        )
                    }
        ).forEach(components::add)
        ObjectClass.OFFICES -> listOfNotNull(
            area?.let { resourceManager.getString(R.string.shared_square, it.getFormatAsIntOrFloat()) },
            floor?.let { floor ->
                numFloors?.let { count ->
                    resourceManager.getString(R.string.objects_estate_floor, floor.toInt(), count.toInt())
                }
            },
            area?.let { square ->
                resourceManager.getString(
                    R.string.shared_square_per_price_meter,
                    priceFormatter.format((price.value / square).roundToInt()),
                    price.currency.symbol ?: String.empty()
                )
            }
        ).forEach(components::add)
        ObjectClass.GARAGES -> listOfNotNull(
            numFloors?.let { resourceManager.getString(R.string.estate_floor_count, it.toInt()) },
            area?.let { resourceManager.getString(R.string.shared_square, it.getFormatAsIntOrFloat()) }
        ).forEach(components::add)
        else -> Unit
    }

    return components.getDescriptionString()
}

fun SimilarObject.getDetailedDescription(resourceManager: ResourceManager): String {
    // The status is given no special cases: its resource name is lowercased and placed in the
    // shared status template.
    return resourceManager.getString(R.string.shared_status, resourceManager.getString(status.res).lowCase())
}

/**
 * The compact form holds the type name, the studio label or the room count, and the area for
 * garages only. It is joined with joinToString's default ", ", which is the same separator used
 * elsewhere.
 */
fun TicketObject.getMiniDescription(resourceManager: ResourceManager): String {
    val components = mutableListOf<String>()

    components.add(resourceManager.getString(type.res))

    if (isStudio) {
        components.add(resourceManager.getString(R.string.shared_studio))
    } else {
        roomsCount?.let { rooms: Int ->
            components.add(resourceManager.getString(R.string.objects_estate_rooms_count, rooms))
        }
    }

    if (type.objectClass == ObjectClass.GARAGES) {
        square?.let {
            components.add(resourceManager.getString(R.string.shared_square, it.getFormatAsIntOrFloat()))
        }
    }

    return components.joinToString()
}

/**
 * The land-area range is added only when both bounds are non-null, and each type name is then
 * appended lowercased in list order. With no bounds and no types the result is "".
 */
fun buildCottageVillageDescription(
    minArea: String?,
    maxArea: String?,
    resourceManager: ResourceManager,
    types: List<EstateType>
): String {
    val components = mutableListOf<String>()

    if (minArea != null && maxArea != null) {
        components += resourceManager.getString(R.string.shared_object_land_area, minArea, maxArea)
    }

    // mapTo appends into the same list, so the type names always follow the area range.
    types.mapTo(components) { resourceManager.getString(it.stringRes).lowCase() }

    return components.getDescriptionString()
}

/**
 * A null receiver yields null. Otherwise the result pairs the flat count with its text, using the
 * single-flat resource when count is 1 and the range resource otherwise. Both resources receive
 * the grouped minimum price, the currency symbol and the minimum square.
 */
fun FlatsByRoomsPreviewUi?.roomsFormat(resourceManager: ResourceManager) =
        this?.let {
            it.count to resourceManager.getString(
                if (it.count == 1) R.string.estate_one_flat_count_area
                else R.string.objects_new_complex_flats_range,
                NumberFormat.getInstance().format(it.minPrice),
                it.currencySymbol,
                it.minSquare.getFormatAsIntOrFloat()
            )
        }

fun NewComplex.getNewComplexDescription(resourceManager: ResourceManager): String {
    // A null houseIsReady counts as not ready and shows the deadline. A missing deadline passes an
    // empty string, so the deadline label still appears.
    val components = mutableListOf(
            if (houseIsReady == true)
                resourceManager.getString(R.string.shared_house_is_ready)
            else
                resourceManager.getString(R.string.estate_deadline, getDeadline(resourceManager) ?: String.empty())
    )
    // The builder fragment is appended after the readiness fragment only when a builder is set.
    builder?.let {
        components.add(resourceManager.getString(R.string.objects_new_complex_builder, it))
    }
    return components.getDescriptionString()
}

private fun MutableList<String>.addNotNull(string: String?) {
    // Null fragments are skipped, which lets the address builders pass optional fields straight
    // in.
    if (string != null) add(string)
}

/**
 * This is the separator shared by all the feature descriptions, so changing it changes every one
 * of them together.
 */
private fun List<String>.getDescriptionString() = joinToString(", ")
