/*
 * Builds a screen's elements by running each key from a subclass-supplied list through a
 * subclass-supplied factory, keeping key order.
 */
package com.veltario.coreandroid.recycler.screensconstructor.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

abstract class ScreenFactory {

    abstract val screenElements: List<ScreenElementKey>
    abstract val factory: ScreenElementFactory

    /**
     * The factory is called again for every key on each call, and an empty key list gives an empty
     * result.
     */
    fun create(): List<ScreenElement> = screenElements.map {
        factory.createFromKey(it)
    }
}
