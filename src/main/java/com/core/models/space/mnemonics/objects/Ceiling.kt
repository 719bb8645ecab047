/*
 * Ceiling finish options with server ids and display string resources.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class Ceiling(override val id: Long, override val res: Int) : SpaceMnemonic {
    SUSPENDED(1, R.string.shared_suspended),
    ALIGNED(2, R.string.shared_aligned);

    companion object {
        /**
         * Any id other than 1 or 2 falls back to SUSPENDED.
         */
        operator fun get(id: Long) = entries.find { it.id == id } ?: entries.first()
    }
}
