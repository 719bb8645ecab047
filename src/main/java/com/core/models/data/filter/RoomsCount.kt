/*
 * Stores selected room counts as four flags and converts them to and from a single count and
 * segment items.
 */
package com.core.models.data.filter

import com.core.models.data.control.RoomsCountSegments
import com.core.stuffs.contorls.BaseSegmentItem

data class RoomsCount(
    val one: Boolean = false,
    val two: Boolean = false,
    val three: Boolean = false,
    val four: Boolean = false
) {

    /**
     * Only counts 1 to 4 set a flag; 0 or 5 leaves all four false.
     */
    constructor(count: Int) : this(count == 1, count == 2, count == 3, count == 4)

    /**
     * FOUR_PLUS sets four; a STUDIO item sets no flag.
     */
    constructor(segments: List<BaseSegmentItem>) : this(
        segments.contains(RoomsCountSegments.ONE),
        segments.contains(RoomsCountSegments.TWO),
        segments.contains(RoomsCountSegments.THREE),
        segments.contains(RoomsCountSegments.FOUR_PLUS)
    )

    fun any(): Boolean = one || two || three || four

    fun toSegmentItems(withStudio: Boolean): List<RoomsCountSegments> {
        val items = mutableListOf<RoomsCountSegments>()
        // When requested, STUDIO always comes first, followed by the selected counts in ascending
        // order.
        if (withStudio) items.add(RoomsCountSegments.STUDIO)
        if (one) items.add(RoomsCountSegments.ONE)
        if (two) items.add(RoomsCountSegments.TWO)
        if (three) items.add(RoomsCountSegments.THREE)
        if (four) items.add(RoomsCountSegments.FOUR_PLUS)
        return items
    }
}
