/*
 * Groups singleton keys that each implement ScreenElementKey and name one element of a screen
 * built by the screens constructor. None of the keys carries data, so each is told apart only by
 * which object it is.
 */
package com.quararo.ticketsries.createobject.commercial

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Serves only as a namespace; it holds no state, and the keys are reached as nested objects.
 */
object CommercialKeys {

    object AddressKey : ScreenElementKey

    object AreaKey : ScreenElementKey

    object AreaLandKey : ScreenElementKey

    object BusinessKindKey : ScreenElementKey

    object CadastralNumberKey : ScreenElementKey

    object CeilingHeightKey : ScreenElementKey

    object CeilingKey : ScreenElementKey

    object CountersPayKey : ScreenElementKey

    object DescriptionKey : ScreenElementKey

    object EstateTypeKey : ScreenElementKey

    object EvaluationSwitcherKey : ScreenElementKey

    object FloorKey : ScreenElementKey

    object FlooringKey : ScreenElementKey

    object HouseNumberKey : ScreenElementKey

    /**
     * Kept as its own object, so it stays a separate key from HouseNumberKey and NumberRoomKey
     * even though it carries no fields.
     */
    object HouseNumberNumberRoomKey : ScreenElementKey

    object LineKey : ScreenElementKey

    object NumFloorsKey : ScreenElementKey

    object NumberRoomKey : ScreenElementKey

    object OnShortTimeKey : ScreenElementKey

    object PeriodPayKey : ScreenElementKey

    object PlacementKey : ScreenElementKey

    object PlotNumberKey : ScreenElementKey

    object PriceKey : ScreenElementKey

    object RealtorNote : ScreenElementKey

    object SelectOnMapKey : ScreenElementKey

    object SelfNote : ScreenElementKey

    object SeparateEntrance : ScreenElementKey

    /**
     * Any key added here needs its own object, because two keys would match only if they were the
     * same object.
     */
    object UtilityBillKey : ScreenElementKey
}
