/*
 * Width choices for segment items, used by BaseSegmentItem.widthMode.
 */
package com.core.stuffs.contorls

enum class SegmentItemWidthMode {
    WRAP,
    STRETCH
}
