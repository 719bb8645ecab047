/*
 * Lists the editing tabs, pairing each with a numeric id, a string resource for its label and a
 * drawable resource for its icon.
 */
package com.quararo.documentscanner

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class DocumentScanTabs(val id: Int, @StringRes val nameRes: Int, @DrawableRes val iconRes : Int) {
    /**
     * The id values run from 0 to 4 in declaration order, so each one equals the constant's
     * ordinal.
     */
    DISCARD(0, R.string.shared_reset, R.drawable.ic_history),
    BLACK_WHITE(1, R.string.shared_black_white_abbr, R.drawable.ic_invert_colors),
    ROTATION(2, R.string.shared_rotation, R.drawable.ic_rotate_90_degrees_ccw),
    PRUNING(3, R.string.shared_pruning, R.drawable.ic_crop),
    MASK(4, R.string.shared_mask, R.drawable.ic_ballot)
}
