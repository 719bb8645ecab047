/*
 * Enumerates show statuses by string value. Each status has a main label and a secondary label.
 */
package com.core.models.mnemonics.shows

import com.core.models.R

enum class ShowsStatus(
    val value: String,
    val mainStringRes: Int,
    val secondaryStringRes: Int
) {
    NOT_YET_CLOSED("0", R.string.shows_not_yet_closed, R.string.shows_not_yet_closed),
    DENIED("1", R.string.shared_canceled, R.string.shared_canceled),
    /**
     * All three success states use the same labels, so only value tells them apart: "2" is with
     * dislike, "3" is with like, and "4" is plain success.
     */
    SUCCESS_WITH_DISLIKE("2", R.string.shows_success, R.string.shared_shows_completed),
    SUCCESS_WITH_LIKE("3", R.string.shows_success, R.string.shared_shows_completed),
    SUCCESS("4", R.string.shows_success, R.string.shared_shows_completed);

    companion object {
        /**
         * Matches on value rather than the enum name, so getByName("4") returns SUCCESS and
         * getByName("SUCCESS") returns null.
         */
        fun getByName(value: String) = values().firstOrNull { it.value == value }
    }
}
