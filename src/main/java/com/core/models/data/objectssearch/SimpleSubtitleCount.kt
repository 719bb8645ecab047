/*
 * A simple subtitle carrying a Count, rendered as a plural objects phrase.
 */
package com.core.models.data.objectssearch

import com.core.models.data.common.Count

data class SimpleSubtitleCount(val estateCount: Count) : SimpleSubtitle()
