/*
 * Turns a server city response into a City, or into null when it cannot be used.
 */
package com.core.models.data.city

import com.core.models.data.coordinates.LatLng
import com.core.models.data.country.Country

fun CityResponse.toDomain(country: Country?): City? {
    val keyId = id.toLongOrNull()
    val keyTitle = title
    val keyLa = la
    val keyLo = lo
    // Gives null unless the id parses as a Long, the title is non-blank and both coordinates parse
    // as floats. For example, la "55.7" with lo "" gives null. Each flag is true only for "1".
    return if (keyId == null || keyTitle == null || keyTitle.isBlank() || keyLa == null || keyLa.toFloatOrNull() == null || keyLo == null || keyLo.toFloatOrNull() == null) null else City(
            id = keyId,
            title = keyTitle,
            coordinates = LatLng(latitude = keyLa.toFloat(), longitude = keyLo.toFloat()),
            haveOffice = isHaveOffice == "1",
            haveSite = shouldHaveSite == "1",
            isOpeningSoon = isOpeningSoon == "1",
            country = country
    )
}
