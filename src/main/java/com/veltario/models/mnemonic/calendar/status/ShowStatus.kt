/*
 * Defines two show states, each pairing a numeric id, starting at 0, with a string resource label
 * through SpaceMnemonic.
 */
package com.veltario.models.mnemonic.calendar.status

import androidx.annotation.StringRes
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class ShowStatus(
    override val id: Long,
    @StringRes override val res: Int
) : SpaceMnemonic {

    PLANNED(0, R.string.shared_planned_masculine),
    FINISHED(1, R.string.shared_shows_completed);

}
