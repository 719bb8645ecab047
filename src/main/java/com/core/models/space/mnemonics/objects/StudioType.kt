/*
 * Flat layout kinds, each mapping a numeric id to a display string; extension helpers test for
 * particular kinds.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class StudioType(
    override val id: Long,
    override val res: Int,
) : SpaceMnemonic {
    SIMPLE(1, R.string.flat_layout_ordinary),
    KITCHEN_LIVING(2, R.string.flat_layout_kitchen_living),
    STUDIO(3, R.string.flat_layout_studio),
    ;

    /**
     * This companion declares no id lookup, unlike the sibling enums.
     */
    companion object
}
