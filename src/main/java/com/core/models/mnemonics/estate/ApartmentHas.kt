/*
 * Defines a closed set of singleton apartment features, each with a label string resource and a
 * request key taken from Amenity, EstateStuff or CommunicationMethod, so the keys stay defined in
 * one place. The objects fall into three groups: common, stuff & furniture, and mortgage
 * communication. The companion's actions list presents them in that same order.
 */
package com.core.models.mnemonics.estate

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.mortgage.CommunicationMethod

/** What apartment has. Sections: common, stuff & furniture, mortgage communication */
sealed class ApartmentHas private constructor(@StringRes
                                              resourceId: Int,
                                              requestType: String) : BaseProperty(resourceId, requestType) {

	// common
	object Intercom : ApartmentHas(R.string.amenity_intercom, Amenity.INTERCOM.key)
	/**
	 * Some objects take the label from the source enum's stringRes and others name an R.string
	 * directly. Either way, the key always comes from the enum entry.
	 */
	object Cycling : ApartmentHas(EstateStuff.BICYCLE.stringRes, EstateStuff.BICYCLE.key)
	object IronDoor : ApartmentHas(R.string.estate_stuff_iron_door, EstateStuff.IRON_DOOR.key)
	object Conditioner : ApartmentHas(R.string.amenity_conditioner, Amenity.CONDITIONER.key)
	object AirFilters : ApartmentHas(R.string.estate_stuff_air_filters, EstateStuff.AIR_FILTERS.key)
	object WaterFilters : ApartmentHas(R.string.estate_stuff_water_filters, EstateStuff.WATER_FILTERS.key)
	/**
	 * The label is the combined cold/hot meters string, while the key is
	 * EstateStuff.WATER_COUNTERS.
	 */
	object HotColdMeters : ApartmentHas(R.string.shared_cold_hot_meters, EstateStuff.WATER_COUNTERS.key)
	object HeatMeters : ApartmentHas(EstateStuff.HEAT_COUNTERS.stringRes, EstateStuff.HEAT_COUNTERS.key)
	object SecurityAlarm : ApartmentHas(R.string.estate_stuff_security_alarm, EstateStuff.SECURITY_ALARM.key)
	object WaterHeating : ApartmentHas(R.string.amenity_water_heating, Amenity.WATER_HEATING.key)
	object Microwave : ApartmentHas(R.string.amenity_microwave, Amenity.MICROWAVE.key)
	object Refrigerator : ApartmentHas(R.string.shared_amenity_refrigerator, Amenity.REFRIGERATOR.key)
	object Washer : ApartmentHas(R.string.amenity_washer, Amenity.WASHER.key)
	object Tv : ApartmentHas(R.string.amenity_tv, Amenity.TV.key)

	// stuff & furniture
	object StuffKitchen : ApartmentHas(R.string.estate_stuff_kitchen, EstateStuff.KITCHEN.key)
	object KitchenTable : ApartmentHas(EstateStuff.KITCHEN_TABLE.stringRes, EstateStuff.KITCHEN_TABLE.key)
	object Chairs : ApartmentHas(EstateStuff.CHAIRS.stringRes, EstateStuff.CHAIRS.key)
	object Sofa : ApartmentHas(EstateStuff.SOFA.stringRes, EstateStuff.SOFA.key)
	object Bed : ApartmentHas(EstateStuff.BED.stringRes, EstateStuff.BED.key)
	/**
	 * Cupboard maps to EstateStuff.SHKAF for both its label and its key.
	 */
	object Cupboard : ApartmentHas(EstateStuff.SHKAF.stringRes, EstateStuff.SHKAF.key)

	// mortgage communication
	object Phone : ApartmentHas(R.string.shared_phone, CommunicationMethod.PHONE.key)
	/**
	 * Internet and CableTv sit in the communication group but still use EstateStuff keys.
	 */
	object Internet : ApartmentHas(R.string.estate_stuff_internet, EstateStuff.INTERNET.key)
	object CableTv : ApartmentHas(R.string.estate_stuff_cable_tv, EstateStuff.CABLE_TV.key)

	companion object {
		// The getter builds a fresh list on every read, so each caller gets its own list and each
		// read costs an allocation. The list is written by hand rather than derived from the
		// sealed subclasses, so a new object declared above must also be added here or it will not
		// appear in actions.
		val actions: List<ApartmentHas>
			get() = listOf(
					// common
					Intercom,
					Cycling,
					IronDoor,
					Conditioner,
					AirFilters,
					WaterFilters,
					HotColdMeters,
					HeatMeters,
					SecurityAlarm,
					WaterHeating,
					Microwave,
					Refrigerator,
					Washer,
					Tv,
					// stuff & furniture
					StuffKitchen,
					KitchenTable,
					Chairs,
					Sofa,
					Bed,
					Cupboard,
					// Mortgage communication
					Phone,
					Internet,
					CableTv
			)
	}
}
