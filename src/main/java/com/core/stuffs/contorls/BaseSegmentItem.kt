/*
 * Common contract for segment items: a Parcelable with an integer id and a width mode.
 */
package com.core.stuffs.contorls

import android.os.Parcelable

interface BaseSegmentItem: Parcelable {
    val id: Int
    val widthMode: SegmentItemWidthMode
}
