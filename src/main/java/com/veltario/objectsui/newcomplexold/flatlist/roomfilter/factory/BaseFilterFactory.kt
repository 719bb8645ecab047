/*
 * Sets up the new-houses room filter screen by supplying a RoomFilterScreenFactory, built from the
 * given filter and price title, along with an ordered list of element keys that decides which rows
 * appear and where spacers separate groups of them.
 */
package com.veltario.objectsui.newcomplexold.flatlist.roomfilter.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.filter.newhouses.NewHousesFilter
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterElementFactory
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterFactory
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterKeys
import com.veltario.objectsui.newcomplexold.flatlist.roomfilter.adapter.RoomFilterScreenFactory

internal class BaseFilterFactory(
    private val propertyFilter: NewHousesFilter,
    private val priceTitle: String
) : RoomFilterFactory() {

    /**
     * Built once per instance, so it keeps the filter and price title passed at construction.
     */
    override val factory: RoomFilterElementFactory = RoomFilterScreenFactory(
        propertyFilter, priceTitle
    )

    /**
     * The order of these keys is the order of the elements. Spacing separates groups such as price
     * and square from deadlines and readiness, and BigSpacing ends the list.
     */
    override val filterElements: List<ScreenElementKey> = mutableListOf(
        RoomFilterKeys.Spacing,
        RoomFilterKeys.InfoAboutFill,
        RoomFilterKeys.Spacing,
        RoomFilterKeys.Price,
        RoomFilterKeys.Square,
        RoomFilterKeys.Spacing,
        RoomFilterKeys.Deadlines,
        RoomFilterKeys.Ready,
        RoomFilterKeys.Spacing,
        RoomFilterKeys.Floor,
        RoomFilterKeys.ExcludeFirst,
        RoomFilterKeys.ExcludeLast,
        RoomFilterKeys.Spacing,
        RoomFilterKeys.Repairs,
        RoomFilterKeys.BigSpacing
    )
}
