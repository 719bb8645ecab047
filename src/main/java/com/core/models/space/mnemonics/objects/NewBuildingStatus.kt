/*
 * Enumerates new-building statuses with ids 1–3 and string resources under SpaceMnemonic; get
 * scans in declaration order and returns ACTIVE for any unmatched id, such as 0.
 */
package com.core.models.space.mnemonics.objects

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class NewBuildingStatus(
    override val id: Long,
    override val res: Int
) : SpaceMnemonic {
    ACTIVE(1, R.string.estate_status_singular_active),
    RESERVED(2, R.string.shared_reserved),
    SOLD(3, R.string.shared_sold_out);

    companion object {
        // Unknown ids fall back to the first entry
        operator fun get(id: Long): NewBuildingStatus =
            values().firstOrNull { it.id == id } ?: values().first()
    }
}
