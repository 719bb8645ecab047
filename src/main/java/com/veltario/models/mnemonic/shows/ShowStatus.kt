/*
 * Pairs show statuses with main and secondary string resources; PLANNED_AND_UNPLANNED carries -1
 * for both.
 */
package com.veltario.models.mnemonic.shows

import com.veltario.models.R

enum class ShowStatus(val mainRes: Int, val secondaryRes: Int) {
    PLANNED_AND_UNPLANNED(-1, -1),
    ENDED(R.string.shows_success, R.string.shared_shows_completed),
    CANCELED(R.string.shows_canceled, R.string.shared_canceled)
}
