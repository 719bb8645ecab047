/*
 * Maps a domain Agency to AgencyUi, copying the fields as they are and reformatting each phone
 * number for the given region. A null phone list stays null.
 */
@file:JvmName("AgencyUiKt")

package com.mirarel.features.phonebook.contact.agency

import com.core.models.data.specialist.agency.Agency
import com.core.stuffs.format.PhoneNumberFormatter

fun Agency.toUi(
        phoneNumberFormatter: PhoneNumberFormatter,
        region: String
): AgencyUi {
    return AgencyUi(
            id = this.id,
            name = this.name,
            cityId = this.cityId,
            cityName = this.cityName,
            office = this.office,
            site = this.site,
            email = this.email,
            phones = this.phones?.map {
                // The region is the country code found for the agency's city.
                phoneNumberFormatter.toAsYouTypeFormat(it, region)
            }
    )
}
