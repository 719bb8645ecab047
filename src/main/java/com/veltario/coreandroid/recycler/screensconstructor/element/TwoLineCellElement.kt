/*
 * Describes a two-line cell whose title and subtitle are plain strings, each with an optional
 * style resource, plus a flag saying whether the cell is clickable. The key, the title and both
 * styles may be null.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import androidx.annotation.StyleRes
import com.core.stuffs.string.empty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

data class TwoLineCellElement(
    override val key: ScreenElementKey? = null,
    val title: String? = String.empty(),
    @StyleRes
    val titleStyleRes: Int? = null,
    val subtitle: String = String.empty(),
    @StyleRes
    val subTitleStyleRes: Int? = null,
    val isClickable: Boolean = false
) : ScreenElement
