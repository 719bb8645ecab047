/*
 * Describes a switch cell: its checked state, a title as plain text or string resource, an
 * optional subtitle, a loading flag and a CellStyle.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import androidx.annotation.StringRes
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * label is private, so outside code cannot read it, yet as a constructor property it still counts
 * in equals, hashCode and copy.
 */
data class SwitcherCellElement(
    override val key: ScreenElementKey? = null,
    val isChecked: Boolean,
    val titleText: String? = null,
    @StringRes val title: Int? = null,
    @StringRes val subtitle: Int? = null,
    @StringRes private val label: Int? = null,
    val isLoading: Boolean = false,
    val style: CellStyle = CellStyle.SUBHEAD_TINY
) : ScreenElement
