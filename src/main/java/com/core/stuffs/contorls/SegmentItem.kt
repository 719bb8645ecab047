/*
 * Contract for a parcelable segment with a text resource and width mode.
 */
package com.core.stuffs.contorls

import android.os.Parcelable

interface SegmentItem : Parcelable {
    val textRes: Int
    val widthMode: SegmentItemWidthMode
}
