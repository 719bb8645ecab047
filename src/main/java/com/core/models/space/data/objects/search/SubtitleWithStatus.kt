package com.core.models.space.data.objects.search

import com.core.models.data.objectssearch.SearchSubtitleStatus

/**
 * A toolbar subtitle that shows the text of the search status.
 */
data class SubtitleWithStatus(val status: SearchSubtitleStatus) : SearchSubtitle()
