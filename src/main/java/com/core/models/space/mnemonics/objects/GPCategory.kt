/*
 * Enumerates two categories, ids 1 and 2, with label resources, plus a companion operator to find
 * one by id.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class GPCategory(override val id: Long, override val res: Int) : SpaceMnemonic {
    SECONDARY(1, R.string.mnemonic_flats),
    NEW_HOUSE(2, R.string.shared_new_house);

    companion object {
        operator fun get(id: Long): GPCategory {
            // Qualified and unqualified values() are the same array here; an unknown id such as 3
            // falls back to SECONDARY.
            return GPCategory.values().firstOrNull { it.id == id } ?: values().first()
        }
    }
}
