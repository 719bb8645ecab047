package com.core.models.data.mockup

import com.core.models.data.currency.Currency
import com.core.models.data.currency.CurrencySpace

/**
 * Currency of DEFAULT_COUNTRY, the rouble, with prices shown in thousands. Used when no currency
 * is known for a city.
 */
val DEFAULT_CURRENCY = Currency(
    id = 1L,
    symbol = "₽",
    digitValue = 1000f,
    name = "Российский рубль",
    numberCode = 643,
    stringCode = "RUB",
    nominal = 1f,
    value = 1f
)

/**
 * The same rouble for space cities' catalogs, with the catalogue rouble's multiplier
 * (assets/raw/parse_currencies.json, mult 1.0): a price typed where no currency is known (the new
 * complex's room filter) is sent as typed, as its field's title, from the catalogue, says.
 */
val DEFAULT_SPACE_CURRENCY = CurrencySpace(
    id = 1L,
    symbol = "₽",
    digitValue = 1f,
    name = "Российский рубль",
    numberCode = 643,
    stringCode = "RUB"
)
