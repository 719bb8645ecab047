/*
 * Segment item whose label is carried as a plain string rather than a resource.
 */
package com.core.stuffs.contorls

interface TextSegmentItem: BaseSegmentItem {
    val text: String
}
