/*
 * Enumerates owner types as SpaceMnemonic entries with ids 1–3 and string resources; get scans in
 * declaration order, so an id outside that range, such as 4, resolves to DEVELOPER.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class OwnerType(override val id: Long, override val res: Int) : SpaceMnemonic {
    DEVELOPER(id = 1, res = R.string.flat_from_builder),
    CONTRACTOR(id = 2, res = R.string.flat_from_contractor),
    SHAREHOLDER(id = 3, res = R.string.flat_from_shareholder);

    companion object {
        // Unknown ids fall back to the first entry
        operator fun get(id: Long): OwnerType =
            values().firstOrNull { it.id == id } ?: values().first()
    }
}
