/*
 * Declares the single contract that maps a screen element key to the element built for it.
 */
package com.veltario.objectsui.newcomplex.flatlist.roomfilter.adapter

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

interface RoomFilterElementFactory {
    fun createFromKey(key: ScreenElementKey): ScreenElement
}
