/*
 * Filter ticket sources with single-bit ids 1 and 2. Unlike the other enums in this package, it
 * declares no companion lookup.
 */
package com.core.models.space.mnemonics.ticket.filter

import com.core.models.R
import com.core.models.space.mnemonics.SpaceMnemonic

enum class TicketSource (override val id: Long, override val res: Int): SpaceMnemonic {
    SOURCE_REALTOR      (1 shl 0, R.string.shared_realtor),
    SOURCE_FROM_COMPANY (1 shl 1, R.string.shared_from_company)
}
