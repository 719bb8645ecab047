/*
 * Holds the keys that RoomFilterScreenFactory matches to choose which element to build; each
 * object key is a singleton, and WhiteSpacing is the only key that carries data.
 */
package com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.objectsui.R

object RoomFilterKeys {

    /**
     * height is a dimension resource id that defaults to spacing_m; as a data class, two keys with
     * equal heights are equal.
     */
    data class WhiteSpacing(val height: Int = R.dimen.spacing_m) : ScreenElementKey

    object Repairs : ScreenElementKey
    object Deadlines : ScreenElementKey
    object Price : ScreenElementKey
    object Square : ScreenElementKey
    object Floor : ScreenElementKey
    object ExcludeLast : ScreenElementKey
    object ExcludeFirst : ScreenElementKey
    object Ready : ScreenElementKey
    object InfoAboutFill : ScreenElementKey
    object Spacing : ScreenElementKey
    object BigSpacing : ScreenElementKey
}
