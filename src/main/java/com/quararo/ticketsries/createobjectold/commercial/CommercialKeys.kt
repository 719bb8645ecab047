/*
 * Declares singleton objects that each implement ScreenElementKey, giving each element of the
 * commercial-property screen its own identity. Each key is an object without overridden equality,
 * so a key matches only itself.
 */
package com.quararo.ticketsries.createobjectold.commercial

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Adds no behaviour; it only groups the keys under the CommercialKeys prefix.
 */
object CommercialKeys {

    object EstateTypeKey : ScreenElementKey
    object TradeInSpaceKey : ScreenElementKey
    object TradeInKey : ScreenElementKey
    /**
     * Keys without the Key suffix still implement ScreenElementKey in the same way.
     */
    object SeparateEntrance : ScreenElementKey
    object EvaluationSwitcherKey : ScreenElementKey
    object TicketNumberKey : ScreenElementKey
    object BusinessTypeKey : ScreenElementKey
    object CadastralNumberKey : ScreenElementKey
    object CityKey : ScreenElementKey
    object DistrictKey : ScreenElementKey
    object StreetKey : ScreenElementKey
    object HouseNumberKey : ScreenElementKey
    object LineKey : ScreenElementKey
    object FloorKey : ScreenElementKey
    object AreaKey : ScreenElementKey
    object FloorsCountKey : ScreenElementKey
    object LayoutKey : ScreenElementKey
    object BuildYear : ScreenElementKey
    object SelfNote : ScreenElementKey
    object LatitudeKey : ScreenElementKey
    object LongitudeKey : ScreenElementKey
    object DescriptionKey : ScreenElementKey
    object PriceKey : ScreenElementKey
    /**
     * Stays a separate key from LatitudeKey and LongitudeKey, so it never matches either one.
     */
    object CoordinatesKey : ScreenElementKey
    object EvaluationDateKey : ScreenElementKey
    object RealtorNote : ScreenElementKey
}
