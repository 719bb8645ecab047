/*
 * Holds an estate's location and property details and turns them into localized display text
 * through ResourceManager. getAddress picks the new-house or general address builder by estate
 * class, and getInfo assembles a class-specific summary. Both drop null and blank parts and join
 * the rest with ", ".
 */
package com.core.models.data.ticket.ries.photographing

import com.core.models.R
import com.core.models.data.coordinates.LatLng
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateClass.COMMERCIAL
import com.core.models.mnemonics.estate.EstateClass.COTTAGES
import com.core.models.mnemonics.estate.EstateClass.FLATS
import com.core.models.mnemonics.estate.EstateClass.GARAGES
import com.core.models.mnemonics.estate.EstateClass.NEW_HOUSES
import com.core.models.mnemonics.estate.EstateType
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.resources.ResourceManager
import kotlin.math.roundToInt

class PhotographingTicketEstate(
    val id: Long,
    private val cityName: String?,
    private val districtName: String?,
    private val streetName: String?,
    private val houseName: String?,
    private val apartmentNumber: String?,
    private val floorNumber: Int?,
    private val gpName: String?,
    val estateClass: EstateClass,
    private val tractName: String?,
    val keysInOffice: Boolean?,
    val isFreeForLiving: Boolean?,
    val comment: String?,
    private val type: EstateType?,
    private val area: Float?,
    private val areaLand: Float?,
    private val roomsCount: Int?,
    private val isStudio: Boolean,
    val coordinates: LatLng?,
    private val porch: String?,
) {
    /**
     * Returns the address paired with true, or the localized "not selected" text paired with
     * false, so callers can tell a real address from the placeholder.
     */
    fun getAddress(resourceManager: ResourceManager): Pair<String, Boolean> {
        var address: String? = when (estateClass) {
            NEW_HOUSES -> getNewHouseAddress()
            else -> getEstateAddress(resourceManager)
        }
        // The builders filter out blank parts, so an empty join yields an empty string, and this
        // line turns it into null.
        if (address.isNullOrBlank()) address = null
        return if (address != null) address to true
        else resourceManager.getString(R.string.objects_address_not_selected) to false
    }

    /**
     * Builds a comma-joined summary whose parts depend on the estate class; classes without a
     * branch give an empty string.
     */
    fun getInfo(resourceManager: ResourceManager): String {
        val list = mutableListOf<String>()

        when (estateClass) {
            NEW_HOUSES -> list.add(resourceManager.getString(R.string.shared_new_house))

            FLATS -> {
                if (type != null) list.add(resourceManager.getString(type.stringRes))
                // For a studio the studio label replaces the room count, even when roomsCount is
                // set.
                if (isStudio) {
                    list.add(resourceManager.getString(R.string.shared_studio))
                } else {
                    val roomCounts = roomsCount
                    // Zero rooms counts as unknown, so roomsCount 0 adds nothing while 3 adds the
                    // formatted rooms text.
                    if (roomCounts != null && roomCounts != 0) {
                        list.add(resourceManager.getString(R.string.objects_estate_rooms_count, roomCounts))
                    }
                }

                // A zero area is skipped just like a null one.
                area?.let { area ->
                    if (area != 0f) list.add(resourceManager.getString(R.string.shared_square, getFormatAsIntOrFloat(area)))
                }
            }

            GARAGES, COMMERCIAL -> {
                if (type != null) list.add(resourceManager.getString(type.stringRes))

                area?.let { area ->
                    if (area != 0f) list.add(resourceManager.getString(R.string.shared_square, getFormatAsIntOrFloat(area)))
                }
            }

            COTTAGES -> {
                if (type != null) list.add(resourceManager.getString(type.stringRes))

                val roomCounts = roomsCount
                if (roomCounts != null && roomCounts != 0) {
                    list.add(resourceManager.getString(R.string.objects_estate_rooms_count, roomCounts))
                }

                area?.let { area ->
                    if (area != 0f) list.add(resourceManager.getString(R.string.shared_square, getFormatAsIntOrFloat(area)))
                }

                // Land area is rounded before formatting, so 6.5 becomes 7.
                areaLand?.let { areaLand ->
                    if (areaLand != 0f) list.add(resourceManager.getString(R.string.objects_estate_square_land, areaLand.roundToInt()))
                }
            }

            else -> {}
        }

        return list.joinToString()
    }

    /**
     * Parts run from city down to floor, and listOfNotNull drops the conditional entries that came
     * out null.
     */
    private fun getEstateAddress(resourceManager: ResourceManager): String = listOfNotNull(
        cityName,
        if (tractName != null && estateClass == COTTAGES && tractName != cityName) tractName else null,
        districtName,
        streetName,
        houseName,
        if (!porch.isNullOrBlank() && estateClass == FLATS) resourceManager.getString(R.string.objects_porch_num, porch) else null,
        if (!apartmentNumber.isNullOrBlank()) resourceManager.getString(R.string.objects_apartment_num, apartmentNumber) else null,
        if (floorNumber != null && floorNumber != 0) resourceManager.getString(R.string.objects_floor, floorNumber) else null
    )
        .filter { it.isNotBlank() }
        .joinToString()

    /**
     * New houses are addressed by city, district and gpName only, and street, house and apartment
     * are ignored.
     */
    private fun getNewHouseAddress(): String = listOfNotNull(cityName, districtName, gpName)
        .filter { it.isNotBlank() }
        .joinToString()
}
