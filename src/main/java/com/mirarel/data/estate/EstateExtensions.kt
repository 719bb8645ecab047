package com.mirarel.data.estate

import com.core.models.data.currency.pricePattern
import com.core.models.data.estate.Estate
import com.core.models.data.estate.address
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.resources.ResourceManager
import com.quararo.catalogs.currency.CurrencyInteractor
import java.text.NumberFormat

/**
 * The square an object of its class is measured by: office, flat, house (or land when there is no house) or
 * garage square, as a number without unit; empty when unknown.
 */
fun Estate.getAreaByType(): String = when (classType) {
    EstateClass.COMMERCIAL -> officeSquare
    EstateClass.FLATS -> flatSquare
    EstateClass.COTTAGES -> houseSquare ?: landSquare
    EstateClass.GARAGES -> garageSquare
    else -> null
}?.let { getFormatAsIntOrFloat(it.toFloat()) }.orEmpty()

/**
 * The full address, or "-" when nothing of it is known.
 */
fun Estate.formatAddress(resource: ResourceManager): String =
    address(resource).takeIf { it.isNotBlank() } ?: "-"

/**
 * The price in the pattern of the city's currency with its symbol, or "-" without a price.
 */
fun formatPrice(
    price: Number?,
    cityId: Long,
    currencyInteractor: CurrencyInteractor,
    resource: ResourceManager
): String {
    val value = price ?: return "-"
    val currency = currencyInteractor.getByCityId(cityId)
    return resource.getString(currency.pricePattern, NumberFormat.getInstance().format(value), currency?.symbol.orEmpty())
}
