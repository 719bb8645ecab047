/*
 * Declares the singleton keys that tag each element of the garage form, and the factory checks
 * these keys against its error list to flag fields. Some keys, such as LatitudeKey and
 * LongitudeKey, name one half of an element rather than an element of their own.
 */
package com.quararo.ticketsries.createobjectold.garages

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

object GarageKeys {

    object CityKey : ScreenElementKey

    object DistrictKey : ScreenElementKey

    object RealtorNote : ScreenElementKey

    object SelfNote : ScreenElementKey

    object StreetKey : ScreenElementKey

    object HouseNumberKey : ScreenElementKey

    object BoxNumberKey : ScreenElementKey

    object EstateTypeKey : ScreenElementKey

    object EvaluationSwitcherKey : ScreenElementKey

    object EvaluationDateKey : ScreenElementKey

    object AreaKey : ScreenElementKey

    object LengthKey : ScreenElementKey

    object WidthKey : ScreenElementKey

    object HeightKey : ScreenElementKey

    object WallKey : ScreenElementKey

    object BuildYearKey : ScreenElementKey

    object PriceKey : ScreenElementKey

    object DescriptionKey : ScreenElementKey

    object CoordinatesKey : ScreenElementKey

    object LatitudeKey : ScreenElementKey

    object LongitudeKey : ScreenElementKey
}
