/*
 * Furnishing items of a property, each mapping a numeric id to a display string resource, with
 * lookup by id.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class Staffing(
    override val id: Long,
    override val res: Int,
) : SpaceMnemonic {
    EMPTY(1, R.string.filling_empty),
    /**
     * Ids jump from 1 to 4, so ordinals and ids differ: KITCHEN_SET has ordinal 1 but id 4.
     */
    KITCHEN_SET(4, R.string.estate_stuff_kitchen),
    KITCHEN_TABLE(5, R.string.shared_kitchen_table),
    CHAIRS(6, R.string.shared_chairs),
    SOFA(7, R.string.shared_sofa),
    BED(8, R.string.shared_bed),
    CUPBOARD(9, R.string.shared_cupboard),
    ;
    companion object {

        operator fun get(id: Long) = SpaceMnemonic.get(id, Staffing.values())
    }
}
