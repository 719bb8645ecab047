/*
 * Video URLs plus an optional district video; the item counts as empty only when neither is
 * present.
 */
package com.veltario.objectsui.video.videolist

class VideoListItem(
    val videoUrls: List<String>,
    val videoDistrict: String?
) {
    fun isEmpty(): Boolean = videoUrls.isEmpty() and (videoDistrict == null)
}
