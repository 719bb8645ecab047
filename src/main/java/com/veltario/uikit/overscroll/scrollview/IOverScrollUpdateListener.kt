/*
 * Callback receiving a decor's current integer state and float offset on update.
 */
package com.veltario.uikit.overscroll.scrollview

interface IOverScrollUpdateListener {
    fun onOverScrollUpdate(decor: IOverScrollDecor, state: Int, offset: Float)
}
