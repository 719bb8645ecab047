/*
 * Enumerates level counts one to four, whose ids equal the counts.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class LevelsCount(override val id: Long, override val res: Int) : SpaceMnemonic {
    ONE(1, R.string.round_number_1),
    TWO(2, R.string.round_number_2),
    THREE(3, R.string.round_number_3),
    FOUR(4, R.string.filter_by_four_rooms);

    /**
     * Declares no members; SpaceMnemonic.get over values() falls back to ONE.
     */
    companion object
}
