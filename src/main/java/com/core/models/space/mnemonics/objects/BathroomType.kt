/*
 * Bathroom type options pairing a server id with a display string resource.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class BathroomType(override val id: Long, override val res: Int) : SpaceMnemonic {
    SEPARATE(1, R.string.shared_bathroom_separate),
    UNITE(2, R.string.shared_bathroom_unite),
    SHOWER(3, R.string.shared_shower),
    BATH(4, R.string.shared_bath),
    SIT_BATH(5, R.string.shared_sit_bath),
    ONE_ON_FLOOR(6, R.string.shared_bathroom_one_on_floor),
    BATH_FOR_FEW_ROOM(7, R.string.shared_bathroom_for_few_room);

    companion object {
        /**
         * Lookup never returns null: an id with no match, such as 0 or 8, yields SEPARATE.
         */
        operator fun get(id: Long) = entries.find { it.id == id } ?: entries.first()
    }
}
