/*
 * Declares identity tokens for the elements of the cottage creation screen; each nested object is
 * a ScreenElementKey singleton, so a key equals only itself and can tag one element unambiguously.
 */
package com.quararo.ticketsries.createobject.cottages

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Callers reach each key as CottageKeys.Name, so short names such as PriceKey do not clash with
 * other declarations.
 */
object CottageKeys {
    object DescriptionKey : ScreenElementKey

    object RepairKey : ScreenElementKey

    object NumRoomsKey : ScreenElementKey

    object NumFloorsKey : ScreenElementKey

    object WallKey : ScreenElementKey

    object HouseAreaKey : ScreenElementKey

    object AreaLandKey : ScreenElementKey

    object HeatingKey : ScreenElementKey

    object CountersPayKey : ScreenElementKey

    object PeriodPayKey : ScreenElementKey

    object EvaluationSwitcherKey : ScreenElementKey

    object ElaboratedKey : ScreenElementKey

    object PriceKey : ScreenElementKey

    object PowerSupplyKey : ScreenElementKey

    object GasKey : ScreenElementKey

    object SewerTypeKey : ScreenElementKey

    object AddressKey : ScreenElementKey

    object HouseNumberKey : ScreenElementKey

    object FlatNumberKey : ScreenElementKey

    object SelectOnMapKey : ScreenElementKey

    object CadastralNumberKey : ScreenElementKey

    object SurveyKey : ScreenElementKey

    object OnShortTimeKey : ScreenElementKey

    object HouseNumberPlotNumberKey : ScreenElementKey

    object PlotNumberKey : ScreenElementKey

    /**
     * SelfNote and RealtorNote lack the Key suffix the other keys carry, so references must use
     * these names as they stand.
     */
    object SelfNote : ScreenElementKey

    object RealtorNote : ScreenElementKey

    object EstateTypeKey : ScreenElementKey

    object UtilityBillKey : ScreenElementKey
}
