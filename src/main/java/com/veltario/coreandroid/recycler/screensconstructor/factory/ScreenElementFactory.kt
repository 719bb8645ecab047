/*
 * Declares the one mapping each screen uses to turn a screen element key into an element.
 */
package com.veltario.coreandroid.recycler.screensconstructor.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

interface ScreenElementFactory {
    fun createFromKey(key: ScreenElementKey): ScreenElement
}
