/*
 * Data for a switcher row: a title Int, a checked state and optional subtitle, label and counter;
 * titleAppearance defaults to R.style.Subhead and isLoading to false.
 */
package com.veltario.filter.filteradapter.elements

import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.veltario.filter.R
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey

data class SwitcherFilterElement(
    override val key: FilterElementKey,
    val title: Int,
    @StyleRes
    val titleAppearance: Int = R.style.Subhead,
    @StringRes
    val subtitle: Int? = null,
    @StringRes
    val label: Int? = null,
    val counter: Int? = null,
    val isChecked: Boolean,
    val isLoading: Boolean = false
) : FilterElement(key)
