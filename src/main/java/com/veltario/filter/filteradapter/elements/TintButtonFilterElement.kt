/*
 * Filter button data holding a required string resource for its text and a required drawable
 * resource for its icon, alongside the key.
 */
package com.veltario.filter.filteradapter.elements

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey

data class TintButtonFilterElement(
    override val key: FilterElementKey,
    @StringRes
    val textRes: Int,
    @DrawableRes
    val iconRes: Int
) : FilterElement(key)
