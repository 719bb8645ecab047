package com.core.models.data.mockup

import com.core.models.data.country.Country

/**
 * Country of DEFAULT_CITY; it has no emails.
 */
val DEFAULT_COUNTRY = Country(
    id = 1L,
    name = "Россия",
    code = "RU",
    code3 = "RUS",
    phoneCode = "7",
    emails = emptyList(),
    currency = DEFAULT_CURRENCY
)
