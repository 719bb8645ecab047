package com.core.models.data.objectssearch

/**
 * A subtitle that shows the given text as is.
 */
data class SubtitleWithSomeText(val text: String) : SearchSubtitle()
