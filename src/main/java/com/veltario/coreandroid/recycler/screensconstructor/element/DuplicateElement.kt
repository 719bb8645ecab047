/*
 * A screen element with two states, one where duplicates were found and one where no client was
 * found. Both share key, selection, expansion and duplicate data through a sealed base.
 */
package com.veltario.coreandroid.recycler.screensconstructor.element

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.cardRequest.DuplicateClientUI

sealed class DuplicateElement(
    open override val key: ScreenElementKey? = null,
    open val isSelected: Boolean = false,
    open val isExpanded: Boolean = false,
    open val duplicates: DuplicateClientUI? = null
) : ScreenElement {

    /**
     * Its constructor lists duplicates second, but it passes the values to the base in the base's
     * own order.
     */
    data class DuplicateFound(
        override val key: ScreenElementKey? = null,
        override val duplicates: DuplicateClientUI? = null,
        override val isSelected: Boolean = false,
        override val isExpanded: Boolean = false
    ) : DuplicateElement(key, isSelected, isExpanded, duplicates)

    /**
     * Only key and isSelected are passed on, so isExpanded stays false and duplicates stays null
     * from the base defaults.
     */
    data class ClientNotFound(
        override val key: ScreenElementKey? = null,
        override val isSelected: Boolean = false
    ) : DuplicateElement(key, isSelected)
}
