/*
 * Defines shows tabs as mnemonics with an id, a label, and optional description and singular
 * resources where -1 means none, plus an id lookup and a tab list.
 */
package com.veltario.models.mnemonic.shows

import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.models.R

enum class ShowsTabStatus(
    override val id: Long,
    override val res: Int,
    val descriptionRes: Int,
    val singularRes: Int
): SpaceMnemonic {
    ALL(1, R.string.shared_everything, -1, -1),
    /**
     * Ids do not follow declaration order: PLANNED is 3 and UNPLANNED is 2.
     */
    PLANNED(3, R.string.shared_planned, -1, R.string.shared_planned_masculine),
    UNPLANNED(2, R.string.shared_unplanned, -1, -1),
    ENDED_AND_CANCELED(4, R.string.shared_ended_and_canceled, -1, -1),
    ENDED(5, R.string.shared_ended, R.string.shows_success, R.string.shared_shows_completed),
    CANCELED(6, R.string.shared_cancelled, R.string.shows_canceled, -1);

    companion object {
        operator fun get(id: Long) = SpaceMnemonic.get(id, values())

        /**
         * Leaves out ALL and ENDED_AND_CANCELED.
         */
        fun getTabStatuses() = listOf(PLANNED, UNPLANNED, ENDED, CANCELED)
    }
}
