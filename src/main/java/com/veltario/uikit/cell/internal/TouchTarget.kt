package com.veltario.uikit.cell.internal

import com.veltario.uikit.R

/**
 * Расширить кликабельность иконки
 *
 * @param size стандартные изначальные размеры иконки
 * @param drawableRes ресурс подложки
 * */
enum class TouchTarget(val size: Int, val drawableRes: Int) {
    NONE(R.dimen.icon_size_0, -1),
    SIZE_48(R.dimen.icon_size_xh, R.drawable.highlight_round_48x48);

    companion object {
        /**
         * Matches by ordinal, so reordering the entries changes which one an id selects.
         */
        fun getById(id: Int) = values().firstOrNull{  it.ordinal == id } ?: NONE
    }
}
