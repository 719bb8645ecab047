package com.core.models.data.objectssearch

/**
 * A subtitle that tells why the count could not be loaded.
 */
data class SubtitleWithError(val error: Throwable) : SearchSubtitle()
