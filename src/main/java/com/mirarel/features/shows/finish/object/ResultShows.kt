/*
 * Possible outcomes of a show, each carrying a string value, a numeric review id, a label, an icon
 * and an icon tint.
 */
package com.mirarel.features.shows.finish.`object`

import com.core.stuffs.resources.ColorDesc
import com.mirarel.R

enum class ResultShows(val value: String, val reviewId: Int, val textRes: Int, val iconRes: Int, val iconTintRes: ColorDesc) {
    LIKED("liked", 1, R.string.show_liked, R.drawable.ic_thumb_up, ColorDesc.systemSuccess),
    DISLIKED("disliked", 2, R.string.show_disliked, R.drawable.ic_thumb_down, ColorDesc.systemError),
    NOT_PRESENT("not_present", 3, R.string.show_was_not_present, R.drawable.ic_visibility_off, ColorDesc.iconNormal);

    companion object {
        /**
         * Unknown strings fall back to LIKED, so get("x") returns LIKED, while getById(0) returns
         * null.
         */
        fun get(value: String): ResultShows = ResultShows.values().find { value == it.value } ?: LIKED
        fun getById(id: Int): ResultShows? = ResultShows.values().find { id == it.reviewId }
    }
}
