/*
 * Maps integer ids to counter styles, with or without a background.
 */
package com.veltario.uikit.cell.internal

import com.veltario.uikit.indicators.counter.CounterStyle

internal enum class ItemCounterStyle(val id: Int, val style: CounterStyle) {
    WITH_BG(0, CounterStyle.Normal24),
    WITHOUT_BG(1, CounterStyle.Normal24NoBg);

    companion object {
        /**
         * Any id other than 0 or 1 falls back to WITH_BG.
         */
        fun getById(id: Int) = values().firstOrNull{  it.id == id } ?: WITH_BG
    }
}
