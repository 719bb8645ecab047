/*
 * Extension functions that turn an Estate into display text: a comma-separated characteristics
 * line, a short description, an address and formatted current and old prices. Each builder gathers
 * localized fragments from ResourceManager into a list in a fixed order and joins them, skipping
 * any fragment whose source field is null. The helper at the end turns a numeric string into a
 * Float, treating "0" as absent.
 */
package com.core.models.data.estate

import com.core.models.R
import com.core.models.data.currency.Currency
import com.core.models.data.currency.pricePattern
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.core.stuffs.string.replaceCharForSortedList
import java.text.NumberFormat
import kotlin.math.roundToInt

/**
 * Emits the offer type first, then fragments chosen by classType, joined with ", ". Classes not
 * matched below contribute only the offer type.
 */
fun Estate.getCharacteristicDescription(resourceManager: ResourceManager): String {
    // Uses the default locale, so grouping separators in price-per-meter values follow the device
    // settings.
    val numberFormat = NumberFormat.getInstance()

    val filters = mutableListOf<String>()

    offerType?.let {
        filters.add(resourceManager.getString(it.stringRes))
    }

    when (classType) {
        EstateClass.COMMERCIAL -> {

            officeSquare?.let {
                val square = getFormatAsIntOrFloat(it.toFloat())
                filters.add(resourceManager.getString(R.string.shared_square, square))
            }

            // The floor fragment needs both floorNumber and floorsCount; if either is null,
            // nothing is added.
            floorNumber?.let { floor ->
                floorsCount?.let { allFloors ->
                    filters.add(
                        resourceManager.getString(R.string.objects_estate_floor, floor, allFloors)
                    )
                }
            }

            // Price per meter is only shown for sales. It is currentPrice divided by officeSquare,
            // rounded to the nearest Int, e.g. 3,000,000 / 45.5 = 65934.07 → 65934.
            if (dealType == TenantAction.SALE) {
                officeSquare?.let {
                    val estatePriceMeter = it.toFloat()
                    currentPrice?.let {
                        val estatePrice = it.toFloat()
                        val pricePerMeter = (estatePrice / estatePriceMeter).roundToInt()
                        filters.add(
                            resourceManager.getString(
                                R.string.shared_square_per_price_meter,
                                numberFormat.format(pricePerMeter),
                                currencySymbol.orEmpty()
                            )
                        )
                    }
                }
            }
        }
        EstateClass.FLATS -> {
            // A studio replaces the rooms count, so roomsCount is ignored when isStudio is true.
            if (isStudio) {
                filters.add(resourceManager.getString(R.string.shared_studio))
            } else {
                // комнаты
                roomsCount?.let {
                    filters.add(resourceManager.getString(R.string.objects_estate_rooms_count, it))
                }
            }

            flatSquare?.let {
                val square = getFormatAsIntOrFloat(it.toFloat())
                filters.add(resourceManager.getString(R.string.shared_square, square))
            }

            floorNumber?.let { currentFloor ->
                floorsCount?.let { allFloors ->
                    filters.add(
                        resourceManager.getString(
                            R.string.objects_estate_floor,
                            currentFloor,
                            allFloors
                        )
                    )
                }
            }

            // Same per-meter calculation as for commercial objects, but based on flatSquare, e.g.
            // 5,000,000 / 50 → 100000.
            if (dealType == TenantAction.SALE) {
                flatSquare?.let {
                    val estatePriceMeter = it.toFloat()
                    currentPrice?.let {
                        val estatePrice = it.toFloat()
                        val pricePerMeter = (estatePrice / estatePriceMeter).roundToInt()
                        filters.add(
                            resourceManager.getString(
                                R.string.shared_square_per_price_meter,
                                numberFormat.format(pricePerMeter),
                                currencySymbol.orEmpty()
                            )
                        )
                    }
                }
            }
        }
        EstateClass.COTTAGES -> {
            roomsCount?.let {
                filters.add(resourceManager.getString(R.string.objects_estate_rooms_count, it))
            }

            // For cottages, the floor count is shown alone, without a current floor.
            floorsCount?.let { floor ->
                filters.add(resourceManager.getString(R.string.objects_estate_floors_count, floor))
            }

            houseSquare?.let {
                val square = getFormatAsIntOrFloat(it.toFloat())
                filters.add(resourceManager.getString(R.string.shared_square, square))
            }

            landSquare?.let {
                val landSquare = getFormatAsIntOrFloat(it.toFloat())
                filters.add(resourceManager.getString(R.string.objects_estate_square_land, landSquare))
            }

            // A per-land price appears only for a sale whose offer type is LAND_COTTAGES. It
            // divides by landSquare and uses a separate string from the per-meter fragment.
            if (dealType == TenantAction.SALE) {
                if (offerType == EstateType.LAND_COTTAGES) {
                    landSquare?.let {
                        val estatePriceMeter = it.toFloat()
                        currentPrice?.let {
                            val estatePrice = it.toFloat()
                            val pricePerMeter = (estatePrice / estatePriceMeter).roundToInt()
                            filters.add(
                                resourceManager.getString(
                                    R.string.objects_estate_square_per_land,
                                    numberFormat.format(pricePerMeter),
                                    currencySymbol.orEmpty()
                                )
                            )
                        }
                    }
                }
            }
        }
        EstateClass.GARAGES -> {
            garageSquare?.let {
                val garageSquare = getFormatAsIntOrFloat(it.toFloat())
                filters.add(resourceManager.getString(R.string.shared_square, garageSquare))
            }
            // Each garage dimension is added independently, in width, height, length order, and
            // only when its value is present.
            garageSize?.apply {
                width?.let {
                    val width = getFormatAsIntOrFloat(it.toFloat())
                    filters.add(resourceManager.getString(R.string.objects_garage_width_meter, width))
                }
                height?.let {
                    val height = getFormatAsIntOrFloat(it.toFloat())
                    filters.add(resourceManager.getString(R.string.objects_garage_height_meter, height))
                }
                length?.let {
                    val length = getFormatAsIntOrFloat(it.toFloat())
                    filters.add(resourceManager.getString(R.string.objects_garage_length_meter, length))
                }
            }

            // Unlike the other classes, the garage price per meter does not depend on dealType, so
            // it is also added for non-sale deals.
            garageSquare?.let {
                val estatePriceMeter = it.toFloat()
                currentPrice?.let {
                    val estatePrice = it.toFloat()
                    val pricePerMeter = (estatePrice / estatePriceMeter).roundToInt()
                    filters.add(
                        resourceManager.getString(
                            R.string.shared_square_per_price_meter,
                            numberFormat.format(pricePerMeter),
                            currencySymbol.orEmpty()
                        )
                    )
                }
            }
        }
        else -> String.empty()
    }

    return filters.joinToString(separator = ", ")
}

/**
 * Builds the address from city, tract, district, street and house number in that order. The flags
 * drop individual parts, and the result is joined with ", ".
 */
fun Estate.address(
    resource: ResourceManager,
    includeCity: Boolean = true,
    hideStreet: Boolean = false,
    hideHouseNumber: Boolean = false
): String {
    val fullAddress = mutableListOf<String>()
    city?.let { if (includeCity) fullAddress += it }

    // Local copies give stable values for the duplicate checks below.
    val city = city
    val tractName = tract
    val districtName = district
    // Tract is skipped when it equals the city or when it matches the district after
    // replaceCharForSortedList is applied to both. If both tract and district are null, the
    // comparison is equal and nothing is added.
    if (city != tractName &&
        districtName?.replaceCharForSortedList() != tractName?.replaceCharForSortedList()) {
        tract?.let {
            fullAddress.add(it)
        }
    }
    // District is skipped when it duplicates the city.
    if (city != districtName) {
        district?.let {
            fullAddress.add(it)
        }
    }

    // A hidden street maps to null, which ends the chain so no fragment is added.
    street
        ?.let { if (hideStreet) null else it }
        ?.let { streetName ->
            val streetNameFormatted = if (streetName.contains(resource.getString(R.string.shared_street))) {
                streetName
            } else {
                resource.getString(R.string.shared_street_full_name, streetName)
            }
            fullAddress.add(streetNameFormatted)
        }

    houseNumber
        ?.let { if (hideHouseNumber) null else it }
        ?.let {
            val houseNumberFormatted = it
            fullAddress.add(houseNumberFormatted)
        }

    return fullAddress.joinToString(", ")
}

/**
 * Возвращает старую цену, если при продаже она выше текущей.
 */
fun Estate.getFormattedOldPrice(resourceManager: ResourceManager?, currency: Currency?): String? {
    // Returns null when either price is missing. The old price is truncated to Long before
    // formatting.
    val enFormat = NumberFormat.getInstance()
    val oldPrice = oldPrice?.toLong() ?: return null
    val currentPrice = currentPrice?.toFloat() ?: return null
    // For example, oldPrice 1,200,000 and currentPrice 1,000,000 on a SALE returns the old price.
    // Equal prices or any non-sale deal give null.
    return if (dealType == TenantAction.SALE && currentPrice < oldPrice) {
        resourceManager?.let {
            // A known currency supplies its own pattern; otherwise the in-thousand pattern is
            // used.
            val formatId = if (currency != null) currency.pricePattern
            else R.string.objects_price_in_thousand
            // A non-null resource string returns immediately. A null resourceManager or string
            // falls through to the plain "amount symbol" text.
            it.getString(formatId, enFormat.format(oldPrice), currencySymbol.orEmpty())?.let { return@getFormattedOldPrice it }
        }
        "${enFormat.format(oldPrice)} ${currencySymbol.orEmpty()}"
    } else null
}

/**
 * Returns an empty string unless both currentPrice and currencySymbol are present. Here a missing
 * symbol suppresses the price rather than being treated as empty.
 */
fun Estate.getFormattedCurrentPrice(resourceManager: ResourceManager?, currency: Currency?): String {
    return currentPrice?.let { currentPrice ->
        currencySymbol?.let { currencySymbol ->

            resourceManager?.let {
                val formatId = if (currency != null) currency.pricePattern
                else R.string.objects_price_in_thousand
                // The pattern choice mirrors getFormattedOldPrice. The fallback below uses the
                // plain "amount symbol" form.
                it.getString(formatId, NumberFormat.getInstance().format(currentPrice), currencySymbol)?.let { return@getFormattedCurrentPrice it }
            }
            "${NumberFormat.getInstance().format(currentPrice)} $currencySymbol"
        } }.orEmpty()
}

/**
 * Shorter counterpart of getCharacteristicDescription: offer type, then the studio or rooms count
 * for flats, or the area for garages. The default joinToString separator is ", ".
 */
fun Estate.getMiniDescription(resourceManager: ResourceManager): String {
    val filters = mutableListOf<String>()

    // тип предложения
    offerType?.let {
        filters.add(resourceManager.getString(it.stringRes))
    }

    // комнаты
    if (EstateClass.FLATS == classType) {
        if (isStudio) {
            filters.add(resourceManager.getString(R.string.shared_studio))
        } else {
            roomsCount?.let {
                filters.add(resourceManager.getString(R.string.objects_estate_rooms_count, it))
            }
        }
    }

    if (EstateClass.GARAGES == classType) {
        garageSquare?.let {
            val estatePriceMeter = it.toFloat()
            filters.add(
                resourceManager.getString(
                    R.string.shared_square,
                    getFormatAsIntOrFloat(it.toFloat())
                )
            )
        }
    }

    return filters.joinToString()
}

/**
 * Returns null for null, for exactly "0" and for unparseable text, e.g. "12.5" → 12.5f. "0.0" is
 * not caught by the string check and parses to 0f.
 */
fun String?.convertConsideringZero(): Float? =
    if (this == null || this == "0") null else this.toFloatOrNull()
