/*
 * Turns a picked address filter into an AddressRequest of id lists or into a short readable
 * summary. toRequest maps each list through a helper that yields null when the list is empty, and
 * asString adds a count label for each non-empty list. Offices appear only in the fallback
 * summary.
 */
package com.veltario.models.data.address

import android.content.Context
import com.core.models.R
import com.core.models.data.city.CitySpace
import com.core.models.space.data.address.AddressRequest
import com.core.stuffs.numbers.isNotNullOrBlank
import com.veltario.models.data.address.direction.Direction
import com.veltario.models.data.address.district.District
import com.veltario.models.data.address.street.Street
import com.veltario.models.data.offices.OfficeSpace

data class SpaceAddress(
    val offices: List<Office>,
    val directions: List<Direction> = emptyList(),
    val localities: List<Locality> = emptyList(),
    val districts: List<District> = emptyList(),
    val microDistricts: List<MicroDistrict> = emptyList(),
    val landmarks: List<Landmark> = emptyList(),
    val quarters: List<Quarter> = emptyList(),
    val complexes: List<Complex> = emptyList(),
    val streets: List<Street> = emptyList(),
    val house: String? = null,
    val isDefaultOffice: Boolean = false
)

fun OfficeSpace.toFilterOffice(): Office {
    return Office(
        id = officeId,
        cityId = cityId,
        title = addressName.orEmpty()
    )
}

fun CitySpace.toLocality(): Locality? {
    return Locality(
        id = id,
        title = name
    )
}

fun SpaceAddress.toRequest(): AddressRequest? {
    // Example: one locality with id 5 and a blank house give localities [5] and null in every
    // other slot, house included.
    val request = AddressRequest(
        localities.toRequest { locality -> locality.id },
        directions.toRequest { direction -> direction.id },
        streets.filter { street -> street.streetType.isStreet }.toRequest { street -> street.id },
        streets.filter { street -> street.streetType.isCityDistrict }.toRequest { street -> street.id },
        districts.toRequest { district -> district.id },
        microDistricts.toRequest { microDistrict -> microDistrict.id },
        quarters.toRequest { quarter -> quarter.id },
        complexes.toRequest { complex -> complex.id },
        house.takeIf { value -> value.isNotNullOrBlank() }
    )
    // Callers get null instead of a request that reports itself null or empty.
    return if (request.isNullOrEmpty()) null else request
}

fun SpaceAddress.asString(context: Context): String {
    val strings = mutableListOf<String>()
    directions.addIfNotEmpty(strings, context, R.string.shared_directions)
    localities.addIfNotEmpty(strings, context, R.string.shared_localities_x_selected)
    districts.addIfNotEmpty(strings, context, R.string.shared_districts)
    microDistricts.addIfNotEmpty(strings, context, R.string.shared_microdistricts_x_selected)
    landmarks.addIfNotEmpty(strings, context, R.string.shared_landmarks_x_selected)
    quarters.addIfNotEmpty(strings, context, R.string.shared_quarters_x_selected)
    complexes.addIfNotEmpty(strings, context, R.string.shared_complexes_x_selected)
    streets.addIfNotEmpty(strings, context, R.string.shared_streets)
    // Only a non-blank house adds a label, with the house text as its argument.
    if (house?.takeIf { value -> value.isNotNullOrBlank() } != null) strings.add(context.getString(R.string.shared_house, house))
    // Example: 2 directions and 3 streets give two labels joined with commas; with nothing picked,
    // the label names the first office or the default one.
    return if (strings.isEmpty()) {
        context.getString(R.string.shared_office_x_selected, offices.firstOrDefault.title)
    } else {
        strings.joinToString()
    }
}

private fun <T> List<T>.addIfNotEmpty(strings: MutableList<String>, context: Context, resId: Int) {
    if (isNotEmpty()) {
        // The list size is the format argument, so the label shows how many items are selected.
        strings += context.getString(resId, size)
    }
}

val List<Office>.firstOrDefault: Office
    get() {
        // An empty office list falls back to an Office built from DEFAULT_SPACE_OFFICE on each
        // access.
        return firstOrNull() ?: DEFAULT_SPACE_OFFICE.toFilterOffice()
    }

/**
 * The same office as firstOrDefault, for callers that read it as a function.
 */
@JvmName("getFirstOrDefaultOffice")
fun List<Office>.getFirstOrDefault(): Office = firstOrDefault

private fun <T> List<T>.toRequest(toId: (T) -> Long): List<Long>? {
    val ids = map { element -> toId(element) }
    // An empty list becomes null, so unused slots stay unset.
    return if (ids.isEmpty()) null else ids
}
