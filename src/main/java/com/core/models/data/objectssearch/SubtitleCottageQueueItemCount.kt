/*
 * A subtitle holding a count, rendered with the plural areas resource.
 */
package com.core.models.data.objectssearch

data class SubtitleCottageQueueItemCount(val count: Int) : SearchSubtitle()
