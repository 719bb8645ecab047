/*
 * Gives each cottage form element its own singleton ScreenElementKey, so screen-building code can
 * refer to elements by key.
 */
package com.quararo.ticketsries.createobjectold.cottages

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Nesting keeps names such as PriceKey scoped to CottageKeys.
 */
object CottageKeys {

    object WallKey : ScreenElementKey

    object TractKey : ScreenElementKey

    object PlotAreaKey : ScreenElementKey
    
    object PlotNumberKey : ScreenElementKey

    object FlatNumberKey : ScreenElementKey

    /**
     * SelfNote and RealtorNote lack the Key suffix but are ScreenElementKey objects like the rest.
     */
    object SelfNote : ScreenElementKey

    object RealtorNote : ScreenElementKey

    object EvaluationSwitcherKey : ScreenElementKey

    object TradeInKey : ScreenElementKey

    object TradeInSpaceKey : ScreenElementKey
    
    object EvaluationDateKey : ScreenElementKey
    
    object HouseAreaKey : ScreenElementKey

    object TicketNumberKey : ScreenElementKey

    object PriceKey : ScreenElementKey

    object CityKey : ScreenElementKey

    object StreetKey : ScreenElementKey

    object LatitudeKey : ScreenElementKey

    object LongitudeKey : ScreenElementKey

    /**
     * CoordinatesKey is a separate object from LatitudeKey and LongitudeKey, so it names its own
     * element.
     */
    object CoordinatesKey: ScreenElementKey

    object DistrictKey : ScreenElementKey

    object DescriptionKey : ScreenElementKey

    object CadastralNumberKey : ScreenElementKey

    object EstateTypeKey : ScreenElementKey
}
