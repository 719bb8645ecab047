/*
 * A subtitle holding a filter count; isCottageVillage selects the villages plural wording.
 */
package com.core.models.data.objectssearch

import com.core.models.data.filter.SearchFilterCount

data class SubtitleWithCount(val estateCount: SearchFilterCount, val isCottageVillage: Boolean) : SearchSubtitle()
