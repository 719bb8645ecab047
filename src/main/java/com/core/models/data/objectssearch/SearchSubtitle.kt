/*
 * Sealed base for search subtitles, turned into text by buildCountText.
 */
package com.core.models.data.objectssearch

sealed class SearchSubtitle
