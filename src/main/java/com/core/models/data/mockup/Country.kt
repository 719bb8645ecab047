/*
 * Default Country used as the fallback, with an empty city list and DEFAULT_CURRENCY.
 */
package com.core.models.data.mockup

import com.core.models.data.country.Country

val DEFAULT_COUNTRY = Country(
    id = 1L,
    title = "Россия",
    countryCode = "RU",
    mnemonic = "RUS",
    prefix = "7",
    cities = emptyList(),
    currency = DEFAULT_CURRENCY
)
