/*
 * Surface types of an access road, each with a numeric id and a display string resource.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class RoadSurfaceType(
    override val id: Long,
    override val res: Int,
) : SpaceMnemonic {
    CRUSHED_STONE(1, R.string.access_road_crushed_stone),
    PRIMING(2, R.string.shared_priming),
    ASPHALT_CUTTING(3, R.string.access_road_asphalt_cutting),
    ASPHALT(4, R.string.access_road_asphalt),
    SAND(5, R.string.access_road_sand),
    ;
    companion object {

        /**
         * The values() call here is RoadSurfaceType's own, so every surface type is offered to the
         * shared id lookup.
         */
        operator fun get(id: Long) = SpaceMnemonic.get(id, values())
    }
}
