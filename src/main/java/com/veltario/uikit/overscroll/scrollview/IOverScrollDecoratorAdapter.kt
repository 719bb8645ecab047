/*
 * Contract giving a decorator its view and whether either scroll edge is reached.
 */
package com.veltario.uikit.overscroll.scrollview

import android.view.View

interface IOverScrollDecoratorAdapter {
    fun getView(): View
    fun isInAbsoluteStart(): Boolean
    fun isInAbsoluteEnd(): Boolean
}
