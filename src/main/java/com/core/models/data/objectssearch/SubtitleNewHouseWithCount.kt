/*
 * A subtitle holding a count, rendered with the plural flats resource.
 */
package com.core.models.data.objectssearch

data class SubtitleNewHouseWithCount(val count: Int) : SearchSubtitle()
