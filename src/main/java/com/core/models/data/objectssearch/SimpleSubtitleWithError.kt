package com.core.models.data.objectssearch

/**
 * A subtitle that tells why the count could not be loaded.
 */
data class SimpleSubtitleWithError(val error: Throwable) : SimpleSubtitle()
