/*
 * Show statuses with their own keys, "0" and "1", unlike the "1" and "3" of call and meeting
 * statuses.
 */
package com.core.models.mnemonics.calendar.status

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.Mnemonic

/**
 * Implements Mnemonic directly, so it has no isPlanned; keys resolve through Mnemonic.get.
 */
enum class ShowStatus(
    override val key: String,
    @StringRes override val stringRes: Int
) : Mnemonic {
    PLANNED("0", R.string.shared_planned_masculine),
    FINISHED("1", R.string.shared_shows_completed)
}
