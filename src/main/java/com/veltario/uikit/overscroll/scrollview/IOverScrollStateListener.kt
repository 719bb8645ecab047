/*
 * Callback receiving a decor's integer state transition, old value before new.
 */
package com.veltario.uikit.overscroll.scrollview

interface IOverScrollStateListener {
    fun onOverScrollStateChange(decor: IOverScrollDecor, oldState: Int, newState: Int)
}
