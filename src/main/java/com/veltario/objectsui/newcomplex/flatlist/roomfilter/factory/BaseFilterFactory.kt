/*
 * Sets up a room filter for new-house listings by pairing a screen element factory, built from the
 * given filter and price title, with an ordered list of element keys in which spacing keys
 * separate groups of related options.
 */
package com.veltario.objectsui.newcomplex.flatlist.roomfilter.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.filter.space.newhouses.NewHousesFilter
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterElementFactory
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterFactory
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterKeys
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter.RoomFilterScreenFactory

class BaseFilterFactory(
    private val propertyFilter: NewHousesFilter,
    private val priceTitle: String
) : RoomFilterFactory() {
    /**
     * Both constructor arguments are passed only into this factory and are not used anywhere else
     * in the class.
     */
    override val factory: RoomFilterElementFactory = RoomFilterScreenFactory(propertyFilter, priceTitle)

    /**
     * Spacing appears five times, so keys may repeat. Neighbouring options stay grouped: price
     * with area, deadlines with ready, and floor with its two exclusions. BigSpacing is the last
     * key.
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
