/*
 * Defines the guideline's fixed set of text sizes. Each constant pairs an integer id with
 * dimension resources for the text size, the line height, the distance from the view top to the
 * first baseline and the distance from the last baseline to the bottom. ProximaTextView reads an
 * id from an attribute and turns it back into a size with getById. Ids run 0 to 7 without gaps,
 * but they don't follow the size order: X18 was added last as 7.
 */
package com.veltario.uikit.text

import androidx.annotation.DimenRes
import com.veltario.uikit.R

/**
 * Размеры текста, установленные в гайдлайне
 * Пересечений нет, поэтому id так же используются как attr
 */
enum class ProximaTextSize(
    val id: Int,
    @DimenRes val textSizeRes: Int,
    @DimenRes val lineHeightRes: Int,
    @DimenRes val firstBaselineTopPaddingRes: Int,
    @DimenRes val lastBaselineBottomPaddingRes: Int
) {
    X34(0, R.dimen.text_size_xxxh, R.dimen.text_line_height_41, R.dimen.offset_32, R.dimen.offset_9),
    X24(1, R.dimen.text_size_xxh, R.dimen.text_line_height_28, R.dimen.offset_22, R.dimen.offset_6),
    X20(2, R.dimen.text_size_xh, R.dimen.text_line_height_24, R.dimen.offset_19, R.dimen.offset_5),
    X16(3, R.dimen.text_size_h, R.dimen.text_line_height_20, R.dimen.offset_15, R.dimen.offset_5),
    X14(4, R.dimen.text_size_m, R.dimen.text_line_height_18, R.dimen.offset_14, R.dimen.offset_4),
    X12(5, R.dimen.text_size_l, R.dimen.text_line_height_16, R.dimen.offset_12, R.dimen.offset_4),
    X10(6, R.dimen.text_size_xl, R.dimen.text_line_height_12, R.dimen.offset_9, R.dimen.offset_3),
    X18(7, R.dimen.text_size_18, R.dimen.text_line_height_22, R.dimen.offset_17, R.dimen.offset_5)
    ;

    companion object {
        // Если значение не найдено, возвращается самый большой размер
        fun getById(id: Int): ProximaTextSize {
            // A linear scan over the constants. An id with no match, such as -1 or 8, falls back
            // to X34.
            return values().firstOrNull { it.id == id } ?: X34
        }
    }
}
