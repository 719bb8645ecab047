/*
 * Maps a data-layer Agency to AgencyUi, copying fields unchanged and formatting each phone for the
 * given region.
 */
@file:JvmName("AgencyUiKt")

package com.mirarel.featuresold.phonebook.contact.agency

import com.core.models.data.specialist.agency.Agency
import com.core.stuffs.format.PhoneNumberFormatter

fun Agency.toUi(phoneNumberFormatter: PhoneNumberFormatter, region: String) = AgencyUi(
    id,
    name,
    cityId,
    cityName,
    office,
    site,
    email,
    phones?.map { phoneNumberFormatter.toAsYouTypeFormat(it, region) }
)
