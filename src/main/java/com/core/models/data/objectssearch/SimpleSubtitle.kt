/*
 * Sealed base for simple subtitles (a count or an error), rendered by buildCountText.
 */
package com.core.models.data.objectssearch

sealed class SimpleSubtitle
