/*
 * Segment item whose label is a string resource id, which the StringRes annotation on the getter
 * checks.
 */
package com.core.stuffs.contorls

import androidx.annotation.StringRes

interface ResourceSegmentItem: BaseSegmentItem {
    @get:StringRes
    val textRes: Int
}
