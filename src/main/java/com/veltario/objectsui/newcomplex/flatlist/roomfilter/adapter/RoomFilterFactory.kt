/*
 * Builds a screen's elements by passing each key of filterElements to the factory, one by one.
 */
package com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

abstract class RoomFilterFactory {

    abstract val filterElements: List<ScreenElementKey>

    abstract val factory: RoomFilterElementFactory

    /**
     * The output has the same order and length as filterElements, and an empty key list gives an
     * empty list.
     */
    fun create(): List<ScreenElement> = filterElements.map { factory.createFromKey(it) }
}
