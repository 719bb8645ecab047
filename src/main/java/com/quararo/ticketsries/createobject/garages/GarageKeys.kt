/*
 * Defines one stateless ScreenElementKey singleton per element of the garage form, covering
 * address, size, price, payment and note fields; as plain objects they compare by identity.
 */
package com.quararo.ticketsries.createobject.garages

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Members are referenced through this holder, for example GarageKeys.PriceKey, and never need to
 * be instantiated.
 */
object GarageKeys {

    object AddressKey : ScreenElementKey

    object AreaKey : ScreenElementKey

    object BoxNumberKey : ScreenElementKey

    object BuildYearKey : ScreenElementKey

    object CadastralNumberKey : ScreenElementKey

    object CountersPayKey : ScreenElementKey

    object DescriptionKey : ScreenElementKey

    object EstateTypeKey : ScreenElementKey

    object EvaluationSwitcherKey : ScreenElementKey

    object HeightKey : ScreenElementKey

    object HouseNumberBoxNumberKey : ScreenElementKey

    object HouseNumberKey : ScreenElementKey

    object LengthKey : ScreenElementKey

    object LengthWidthKey : ScreenElementKey

    object OnShortTimeKey : ScreenElementKey

    object PeriodPayKey : ScreenElementKey

    object PlacementGarageKey : ScreenElementKey

    object PriceKey : ScreenElementKey

    /**
     * RealtorNote and SelfNote lack the Key suffix that the other members carry, so callers must
     * use these exact names.
     */
    object RealtorNote : ScreenElementKey

    object SelectOnMapKey : ScreenElementKey

    object SelfNote : ScreenElementKey

    object ServicesKey : ScreenElementKey

    object UtilityBillKey : ScreenElementKey

    object WallKey : ScreenElementKey

    object WidthKey : ScreenElementKey
}
