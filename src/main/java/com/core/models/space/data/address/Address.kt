/*
 * Builds one display line for a property address from its optional parts. `asString` collects
 * pieces into a list in a fixed order through the private add helpers, and each helper appends at
 * most one piece. It then joins the pieces with commas and passes them, together with an optional
 * in-city note, into a two-argument string resource. The object type decides whether the house or
 * the land comes first and how the street and land text are rewritten.
 */
package com.core.models.space.data.address

import com.core.models.R
import com.core.models.data.coordinates.LatLng
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.resources.ResourceManager

data class Address(
    val id: Long,
    val cityId: Long?,
    val cityName: String?,
    private val cityDistrictId: Long?,
    val cityDistrictName: String?,
    private val streetId: Long?,
    val streetName: String?,
    private val house: String?,
    private val land: String?,
    private val flat: String?,
    private val entrance: Long?,
    val coordinates: LatLng?,
    val metroStations: List<String>? = null,
    val inCity: Boolean? = null
) {

    /**
     * Example: a non-cottage type with city, street and house set and flat "0" yields city,
     * formatted street and house, and the flat is left out.
     */
    fun asString(
        resource: ResourceManager,
        objectType: ObjectType? = null,
        includeCity: Boolean = true,
        withAbbreviation: Boolean = false,
    ): String {
        val addressParts = arrayListOf<String>()
        // Cottage types place the land piece before the house, while other types put the house
        // first; every other step is the same in both branches.
        if (objectType in ObjectType.cottagesClassTypes) {
            if (includeCity)
                addCity(addressParts)
            addDistrictName(addressParts)
            addStreetName(objectType, withAbbreviation, addressParts, resource)
            addLand(objectType, addressParts, resource)
            addHouse(addressParts)
            addEntrance(addressParts, resource)
            addFlat(addressParts, resource)
        } else {
            if (includeCity)
                addCity(addressParts)
            addDistrictName(addressParts)
            addStreetName(objectType, withAbbreviation, addressParts, resource)
            addHouse(addressParts)
            addLand(objectType, addressParts, resource)
            addEntrance(addressParts, resource)
            addFlat(addressParts, resource)
        }
        // Only an explicit true adds the border note, and both false and null turn into an empty
        // second format argument.
        val cityInfo: String? =
            when (inCity) {
                true -> resource.getStringWithArgs(R.string.estate_in_border_city)
                else -> null
            }
        val inCityInfo = cityInfo.orEmpty()

        return resource.getStringWithArgs(
            R.string.shared_two_item,
            addressParts.joinToString(", "),
            inCityInfo,
        )
    }

    /**
     * Spreads the vararg into `getString`, so the helpers can call it both with and without format
     * arguments.
     */
    private fun ResourceManager.getStringWithArgs(resId: Int, vararg args: Any): String {
        return getString(resId, *args)
    }

    private fun addCity(addressParts: ArrayList<String>) =
        cityName?.also { addressParts += it }

    private fun addDistrictName(addressParts: ArrayList<String>) =
        cityDistrictName?.also { addressParts += it }

    private fun addStreetName(
        objectType: ObjectType?,
        shortenName: Boolean,
        addressParts: ArrayList<String>,
        resource: ResourceManager,
    ) = streetName?.let { addr ->
        val streetPatternSimple = resource.getStringWithArgs(R.string.shared_street_simple)
        val streetPattern = resource.getStringWithArgs(R.string.shared_street)
        // The check is case-insensitive, and the replace swaps every case-insensitive occurrence
        // of the simple marker for the full street marker.
        val contains = addr.contains(streetPatternSimple, ignoreCase = true)
        val withoutPrefix = addr.replace(streetPatternSimple, streetPattern, ignoreCase = true)

        // Names without any street marker get the full street form
        val str =
            when {
                // The full marker is tested first, so a name that already holds it is kept exactly
                // as is and is never passed through the replacement.
                addr.contains(streetPattern, true)                    -> addr
                // A name with only the simple marker is rewritten for cottage types or when
                // shortening is asked for; otherwise it is kept unchanged.
                contains && (objectType in ObjectType.cottagesClassTypes) -> withoutPrefix
                contains && shortenName                               -> withoutPrefix
                contains                                              -> addr
                else -> {
                    resource.getStringWithArgs(R.string.shared_street_full_name, addr)
                }
            }

        addressParts += str
    }

    /**
     * Null and empty house strings add nothing.
     */
    private fun addHouse(addressParts: ArrayList<String>) =
        house?.takeUnless(String::isNullOrEmpty)?.also { addressParts += it }

    private fun addLand(
        objectType: ObjectType?,
        addressParts: ArrayList<String>,
        resource: ResourceManager,
    ) {
        // Empty or null land adds nothing. For cottage types the land is wrapped in the
        // land-abbreviation format unless it already contains the by-land text, and other types
        // add it unchanged.
        land?.takeIf { it.isNotEmpty() }?.run {
            addressParts += if (objectType in ObjectType.cottagesClassTypes) {
                val byLand = resource.getStringWithArgs(R.string.filter_by_land)

                if (!this.contains(byLand, ignoreCase = true))
                    resource.getStringWithArgs(R.string.shared_land_abbreviation, this)
                else this
            } else this
        }
    }

    private fun addEntrance(addressParts: ArrayList<String>, resource: ResourceManager) =
        entrance?.takeIf { it > 0 }?.also {
            val str = resource.getStringWithArgs(R.string.objects_porch_num, it)
            addressParts += str
        }

    private fun addFlat(addressParts: ArrayList<String>, resource: ResourceManager) =
        flat?.also { f ->
            val isFlat = (f.toLongOrNull()?.equals(0L) == true).not()
            if (isFlat) {
                val flatStr = resource.getStringWithArgs(R.string.objects_apartment_num, f)
                addressParts += flatStr
            }
        }

}
