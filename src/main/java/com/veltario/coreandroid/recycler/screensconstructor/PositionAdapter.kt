/*
 * Lets an adapter record a position per element key; the default does nothing.
 */
package com.veltario.coreandroid.recycler.screensconstructor

interface PositionAdapter {
    fun savePosition(key: ScreenElementKey, position: Int) {}
}
