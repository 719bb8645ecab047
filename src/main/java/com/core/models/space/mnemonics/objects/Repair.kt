/*
 * Repair and finishing states of a property, each pairing a numeric id with a display string
 * resource. The companion resolves either one id or a list of ids to entries.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class Repair(
    override val id: Long,
    override val res: Int,
) : SpaceMnemonic {
    BUILD(1, R.string.repairs_from_builders),
    COSMETIC(2, R.string.repairs_cosmetic),
    COSMETIC_PLAIN(3, R.string.objects_repairs_cosmetic_simple),
    COSMETIC_FRESH(4, R.string.objects_repairs_cosmetic_fresh),
    HALF(5, R.string.repairs_partial),
    GOOD(6, R.string.repairs_modern),
    EURO(7, R.string.objects_renovation),
    DESIGN(8, R.string.repairs_design_project),
    NEED(9, R.string.shared_requires_repair_or_partial_repair),
    BLACK(10, R.string.repairs_black),
    WELL_BLACK(11, R.string.repairs_improved_black),
    USUAL(12, R.string.repairs_normal),
    BEFORE_CLEAN_FINISH(13, R.string.objects_prefinishing),
    UNFINISHED(14, R.string.repairs_cottages_nedo),
    REPAIR(15, R.string.repairs_cottages_renovated),
    /**
     * Ids jump from 15 to 17, so lookups must go by id and not by ordinal position.
     */
    WITHOUT_WALLS(17, R.string.shared_without_walls),
    WITH_FURNITURE(18, R.string.shared_with_furniture),
    CLEAN(19, R.string.repairs_fine_finish),
    FULL_CONSTRUCTION(20, R.string.shared_full_construction),
    /**
     * WITH_REPAIR reuses REPAIR's string resource, so the two show the same label and differ only
     * by id.
     */
    WITH_REPAIR(21, R.string.repairs_cottages_renovated),
    WITHOUT_FINISHING(22, R.string.shared_without_finishing),
;

    companion object {

        operator fun get(id: Long) = SpaceMnemonic.get(id, Repair.values())
        /**
         * Looks up each id in turn, so the result keeps the input's length, order and duplicates;
         * for example, [2, 2] gives two COSMETIC lookups.
         */
        operator fun get(ids: List<Long>) = ids.map { get(it) }
    }
}
