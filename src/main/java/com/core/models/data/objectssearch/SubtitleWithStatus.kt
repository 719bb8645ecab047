package com.core.models.data.objectssearch

/**
 * A subtitle that shows a fixed text for the search status.
 */
data class SubtitleWithStatus(val status: SearchSubtitleStatus) : SearchSubtitle()
