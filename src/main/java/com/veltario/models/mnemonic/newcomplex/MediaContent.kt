/*
 * Lists the kinds of media content for a new complex as mnemonics, each with an id and a label
 * string resource, and looks up an entry by id through SpaceMnemonic.
 */
package com.veltario.models.mnemonic.newcomplex

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class MediaContent(override val id: Long, override val res: Int): SpaceMnemonic {
    /**
     * Ids start at 10 and run to 21 without gaps, so small ids such as 1 match no entry here.
     */
    CONSTRUCTION_PROGRESS(10, R.string.shared_construction_progress),
    FLATS_WITHOUT_FINISHING(11, R.string.shared_flats_without_finishing),
    FLATS_WITH_FINISHING(12, R.string.shared_flats_with_finishing),
    VIEWS_AREA(13, R.string.shared_views_area),
    ENTRY_GROUP(14, R.string.shared_entry_group),
    HOUSING_COMPLEX_PLAN(15, R.string.shared_housing_complex_plan),
    ADJOINING_TERRITORY(16, R.string.shared_adjoining_territory),
    DEMO_FLATS(17, R.string.shared_demo_flats),
    GENERAL_HOUSE_VIEW(18, R.string.shared_general_house_view),
    ADDRESS_PLATE(19, R.string.shared_address_plate),
    ENTRANCE_INSIDE(20, R.string.shared_entrance_inside),
    OTHER(21, R.string.shared_another);

    companion object {
        operator fun get(id: Long) = SpaceMnemonic.get(id, values())
    }
}
