/*
 * Groups singleton keys that identify elements of the flat creation screen. Each nested object
 * implements ScreenElementKey and, being an object, is a single instance, so a key matches only
 * itself and needs no state or construction.
 */
package com.quararo.ticketsries.createobject.flats

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

object FlatKeys {

    object AddressKey : ScreenElementKey

    object AppliancesKey : ScreenElementKey

    object AreaKey : ScreenElementKey

    object BalconyKey : ScreenElementKey

    object BathroomTypeKey : ScreenElementKey

    object ConnectedServicesKey : ScreenElementKey

    object CountersPayKey : ScreenElementKey

    object DescriptionKey : ScreenElementKey

    object EntranceKey : ScreenElementKey

    object EstateTypeKey : ScreenElementKey

    object EvaluationSwitcherKey : ScreenElementKey

    object FlatNumberKey : ScreenElementKey

    object FloorKey : ScreenElementKey

    /**
     * A key separate from HouseNumberKey and FlatNumberKey, so it matches neither of them.
     */
    object HouseNumberFlatNumberKey : ScreenElementKey

    object HouseNumberKey : ScreenElementKey

    object KitchenAreaKey : ScreenElementKey

    object LayoutKey : ScreenElementKey

    object LivingAreaKey : ScreenElementKey

    object OnShortTimeKey : ScreenElementKey

    object PeriodPayKey : ScreenElementKey

    object PriceKey : ScreenElementKey

    /**
     * Named without the Key suffix, as is SelfNote, but it is a ScreenElementKey like the rest.
     */
    object RealtorNote : ScreenElementKey

    object RepairKey : ScreenElementKey

    object RoomsCountKey : ScreenElementKey

    object SelectOnMapKey : ScreenElementKey

    object SelfNote : ScreenElementKey

    object StaffingKey : ScreenElementKey

    object UtilityBillKey : ScreenElementKey
}
