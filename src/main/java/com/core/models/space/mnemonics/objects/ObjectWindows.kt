/*
 * Enumerates window materials as SpaceMnemonic entries with ids 1–4 and string resources; get
 * falls back to the first entry, so get(0) and get(5) both return PLASTIC.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class ObjectWindows(
    override val id: Long,
    override val res: Int
) : SpaceMnemonic {
    PLASTIC(1, R.string.windows_type_plastic),
    WOOD(2, R.string.windows_type_wood),
    ALUMINIUM(3, R.string.windows_type_aluminium),
    PLASTIC_WOOD(4, R.string.windows_type_plastic_wood);

    companion object {
        // Unknown ids fall back to the first entry
        operator fun get(id: Long): ObjectWindows =
            values().firstOrNull { it.id == id } ?: values().first()
    }
}
