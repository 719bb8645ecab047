/*
 * Defines a closed set of singleton cottage features, each passing a string resource and a request
 * key up to BaseProperty. Every key comes from an EstateStuff entry except Conditioner's, which
 * comes from Amenity.CONDITIONER.key. The companion's actions list gathers all fourteen objects in
 * a fixed order for callers that need the whole set.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R

sealed class CottageHas(@StringRes resourceId: Int, requestType: String) : BaseProperty(resourceId, requestType) {

    companion object {
        /**
         * Built by a getter, so each read returns a new list, and the objects are touched only
         * when the list is read, not while CottageHas itself initialises. A new object must be
         * added here by hand or the list will leave it out.
         */
        val actions: List<CottageHas>
            get() = listOf(
                SwimmingPool,
                AirFilters,
                Internet,
                CableTv,
                Fireplace,
                BoilerRoom,
                Conditioner,
                Cellar,
                Basement,
                Phone,
                Sauna,
                Television,
                WaterFilters,
                GroundFloor
            )
    }

    object SwimmingPool : CottageHas(R.string.extra_building_swimming_pool, EstateStuff.SWIMMING_POOL.key)
    object AirFilters : CottageHas(R.string.estate_stuff_air_filters, EstateStuff.AIR_FILTERS.key)
    object Internet : CottageHas(R.string.estate_stuff_internet, EstateStuff.INTERNET.key)
    object CableTv : CottageHas(R.string.estate_stuff_cable_tv, EstateStuff.CABLE_TV.key)
    object Fireplace : CottageHas(R.string.shared_fireplace, EstateStuff.FIREPLACE.key)
    object BoilerRoom : CottageHas(R.string.shared_boiler_room, EstateStuff.BOILER_ROOM.key)
    object Conditioner : CottageHas(R.string.amenity_conditioner, Amenity.CONDITIONER.key)
    object Cellar : CottageHas(R.string.shared_cellar, EstateStuff.CELLAR.key)
    object Basement : CottageHas(R.string.shared_basement, EstateStuff.BASEMENT.key)
    object Phone : CottageHas(R.string.shared_phone, EstateStuff.PHONE.key)
    object Sauna : CottageHas(R.string.shared_sauna, EstateStuff.SAUNA.key)
    object Television : CottageHas(R.string.shared_television, EstateStuff.TELEVISION.key)

    object WaterFilters : CottageHas(R.string.estate_stuff_water_filters, EstateStuff.WATER_FILTERS.key)

    object GroundFloor : CottageHas(R.string.shared_ground_floor, EstateStuff.GROUND_FLOOR.key)
}
