/*
 * Section headers for the finish-show form, each pairing a string resource with whether its answer
 * is required.
 */
package com.mirarel.features.shows.finish.`object`

import com.mirarel.R

enum class HeaderFinishShow(val textRes: Int, val isRequired: Boolean) {
    HOW_WAS_SHOWING(R.string.how_was_showing, false), WHAT_NOT_LIKED(R.string.show_what_didnt_you_like, true), WHY_CANCELED(R.string.show_why_canceled, true)
}
