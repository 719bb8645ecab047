/*
 * Declares stateless singleton objects that implement ScreenElementKey and hold no data or
 * behaviour of their own. Because each one is a Kotlin object, there is exactly one instance per
 * key, so code that receives a ScreenElementKey can tell elements apart by identity or in a when
 * branch on the object.
 */
package com.quararo.ticketsries.createobjectold.flats

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * The enclosing object only groups the keys under one namespace, so FlatKeys.AreaKey is referenced
 * without creating any instance.
 */
object FlatKeys {

    /**
     * Each added key gets its own distinct identity, and existing keys keep theirs whatever the
     * declaration order.
     */
    object AreaKey : ScreenElementKey

    object AreaKitchenKey : ScreenElementKey

    object AreaLivingKey : ScreenElementKey

    object BalconyKey : ScreenElementKey

    object BuildYear : ScreenElementKey

    object BuilderKey : ScreenElementKey

    object CadastralNumberKey : ScreenElementKey

    object CityKey : ScreenElementKey

    object DescriptionKey : ScreenElementKey

    object DistrictKey : ScreenElementKey

    object EntranceKey : ScreenElementKey

    object EstateTypeKey : ScreenElementKey

    object EvaluationDateKey : ScreenElementKey

    object EvaluationSwitcherKey : ScreenElementKey

    /**
     * Элемент "Номер квартиры"
     */
    object FlatNumberKey : ScreenElementKey

    /**
     * Элемент "Квартир на этаже"
     */
    object FlatOnFloorKey : ScreenElementKey

    object FloorKey : ScreenElementKey

    object FloorsCountKey : ScreenElementKey

    object GpKey : ScreenElementKey

    object HouseNumberKey : ScreenElementKey

    object LayoutKey : ScreenElementKey

    object MetroKey : ScreenElementKey

    object PhotographingSwitcherKey : ScreenElementKey

    object PriceKey : ScreenElementKey

    /**
     * Not every name here ends in Key, so search by the exact object name when renaming or
     * matching one.
     */
    object RealtorNote : ScreenElementKey

    object RepairKey : ScreenElementKey

    object RoomsCountKey : ScreenElementKey

    object SelfNote : ScreenElementKey

    object SeriesKey : ScreenElementKey

    object SharedPropertyKey : ScreenElementKey

    object StreetKey : ScreenElementKey

    object TicketNumberKey : ScreenElementKey

    object TradeInKey : ScreenElementKey

    object TradeInSpaceKey : ScreenElementKey

    object WallKey : ScreenElementKey
}
