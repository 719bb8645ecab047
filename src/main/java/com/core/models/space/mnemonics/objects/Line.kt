/*
 * Enumerates three line positions with ids 1 to 3 and label resources, plus a companion operator
 * to find one by id.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class Line(override val id: Long, override val res: Int) : SpaceMnemonic {
    FIRST(1, R.string.line_first),
    SECOND(2, R.string.line_second),
    IN_YARD(3, R.string.line_in_the_yard);

    companion object {
        /**
         * Used as Line[id]; an unknown id such as 0 falls back to FIRST.
         */
        operator fun get(id: Long): Line {
            return values().firstOrNull { it.id == id } ?: values().first()
        }
    }
}
